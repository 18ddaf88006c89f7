/*
 * Receives in-app purchase query results for BillingManager and forwards them to
 * handleCheckHasPurchaseAcknowledged. With an EventStore owner it instead runs that store's
 * cleanup as a critical section.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryListener implements PurchasesResponseListener, SynchronizationGuard.CriticalSection {
    public final Object owner;

    public PurchaseHistoryListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult p0, List p1) {
        BillingManager this_ = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The subscription query uses the same handler, so both responses add up in one purchase
        // list.
        this_.handleCheckHasPurchaseAcknowledged(p0, p1);
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.owner).cleanUp();
    }
}
