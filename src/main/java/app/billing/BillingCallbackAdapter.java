/*
 * Holds two objects and reads them according to the interface that is called. For acknowledgement
 * results they are a BillingManager and a Purchase, for chaining they are two deferred handlers,
 * for the critical section an Uploader and an Iterable, and for menu clicks a CollectionsFragment
 * and its Toolbar. Only the pairing that matches the invoked callback works, and any other fails
 * at the casts. BillingManager.acknowledgePurchase creates one per request, and its result updates
 * the shared attempt counts and the premium flag.
 */
package app.billing;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import collections.CollectionsFragment;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zaltelio.finder.identifier.R;

import kotlin.jvm.internal.Intrinsics;

public final class BillingCallbackAdapter implements Toolbar.OnMenuItemClickListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final Object extra;

    public BillingCallbackAdapter(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Object obj = this.owner;
        Object extra = this.extra;
        BillingManager this_ = (BillingManager) obj;
        Purchase purchase = (Purchase) extra;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "it");
        // Code 0 is the billing library's OK. Success forgets the token's attempt count, so a
        // later acknowledgement of it starts again from 1, and the premium flag is stored without
        // an emission.
        if (billingResult.getResponseCode() == 0) {
            this_.acknowledgeAttempts.remove(purchase.getPurchaseToken());
            BillingPref.INSTANCE.setPremium(true);
        } else {
            // A failed acknowledgement is retried, a bounded number of times
            Integer attempts = this_.acknowledgeAttempts.get(purchase.getPurchaseToken());
            // The count was raised before each request, so retries stop after three requests.
            // Counts 1 and 2 pass this test, and after the failure that follows count 3 nothing
            // more is sent. A missing count also retries.
            if (attempts == null || attempts < BillingManager.MAX_ACKNOWLEDGE_ATTEMPTS) {
                this_.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler owner = (Deferred.DeferredHandler) this.owner;
        Deferred.DeferredHandler extra = (Deferred.DeferredHandler) this.extra;
        // Both handlers receive the same provider, the first before the second.
        owner.handle(provider);
        extra.handle(provider);
    }

    @Override
    public final Object execute() {
        Uploader owner = (Uploader) this.owner;
        Iterable iterable = (Iterable) this.extra;
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Fragment fragment = (CollectionsFragment) this.owner;
        Toolbar toolbar = (Toolbar) this.extra;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(toolbar, "$this_run");
        // The purchase item opens SubscriptionActivity from the toolbar's context and returns true
        // to mark the click consumed. Every other item returns false.
        if (item.getItemId() == R.id.itemPurchase) {
            fragment.startActivity(new Intent(toolbar.getContext(), SubscriptionActivity.class));
            return true;
        }
        return false;
    }
}
