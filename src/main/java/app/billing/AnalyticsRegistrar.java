package app.billing;

import android.database.Cursor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsRegistrar implements PurchasesResponseListener, SQLiteEventStore.Function, Deferred.DeferredHandler {
    public final Object owner;

    public AnalyticsRegistrar(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult p0, List p1) {
        BillingManager this_ = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        this_.handleCheckHasPurchaseAcknowledged(p0, p1);
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore this_ = (SQLiteEventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        this_.getClass();
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            this_.recordLogEventDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy owner = (AnalyticsDeferredProxy) this.owner;
        owner.getClass();
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger connectorWrapper = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        AnalyticsConnector.AnalyticsConnectorHandle registration = analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null);
            }
            BreadcrumbAnalyticsEventReceiver subscriber = new BreadcrumbAnalyticsEventReceiver();
            BlockingAnalyticsEventLogger handler = new BlockingAnalyticsEventLogger(connectorWrapper, 500, TimeUnit.MILLISECONDS);
            synchronized (owner) {
                Iterator it = owner.breadcrumbHandlerList.iterator();
                while (it.hasNext()) {
                    subscriber.registerBreadcrumbHandler((BreadcrumbHandler) it.next());
                }
                listener.setBreadcrumbEventReceiver(subscriber);
                listener.setCrashlyticsOriginEventReceiver(handler);
                owner.breadcrumbSource = subscriber;
                owner.analyticsEventLogger = handler;
            }
        } else {
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
