/*
 * Adapts one owner object to three callback interfaces, and the owner's type is fixed by which
 * callback is invoked. For purchase query results it is a BillingManager, for a cursor of
 * dropped-event counts an SQLiteEventStore, and for the deferred analytics handler an
 * AnalyticsDeferredProxy. BillingManager builds one around itself for the subscription purchase
 * query.
 */
package app.billing;

import android.database.Cursor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsRegistrar implements PurchasesResponseListener, Deferred.DeferredHandler {
    public final Object owner;

    public AnalyticsRegistrar(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult p0, List p1) {
        // The owner is cast on each call, so an instance built around anything but a
        // BillingManager fails here with ClassCastException. A null purchase list stops at the
        // checks below before it reaches the manager.
        BillingManager this_ = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        this_.handleCheckHasPurchaseAcknowledged(p0, p1);
    }

    public final Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = Encoding.of("proto");
        eventStore.getClass();
        // Each row carries a count in column 0 and a transport name in column 1. Each row is
        // recorded as that many events dropped for being too old, and an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy owner = (AnalyticsDeferredProxy) this.owner;
        owner.getClass();
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger connectorWrapper = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
    }
}
