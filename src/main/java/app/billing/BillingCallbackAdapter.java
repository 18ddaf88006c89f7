package app.billing;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n_2;

import collections.CollectionsFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.R;

import d5.o_2;

public final class BillingCallbackAdapter implements Toolbar.OnMenuItemClickListener, f5.b_2.a_2, w9.a_2.a_3 {
    public final Object owner;
    public final Object extra;

    public BillingCallbackAdapter(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    public final void onPurchaseAcknowledged(BillingResult billingResult) {
        Object obj = this.owner;
        Object extra = this.extra;
        BillingManager this_ = (BillingManager) obj;
        Purchase purchase = (Purchase) extra;
        wd.i_2.f(this_, "this$0");
        wd.i_2.f(purchase, "$purchase");
        wd.i_2.f(billingResult, "it");
        if (billingResult.a == 0) {
            BillingPref.INSTANCE.setPremium(true);
        } else {
            this_.acknowledgePurchase(purchase);
        }
    }

    @Override
    public final void b(w9.b_2 provider) {
        w9.a_2.a_3 owner = (w9.a_2.a_3) this.owner;
        w9.a_2.a_3 extra = (w9.a_2.a_3) this.extra;
        owner.b(provider);
        extra.b(provider);
    }

    @Override
    public final Object execute() {
        o_2 owner = (o_2) this.owner;
        Iterable iterable = (Iterable) this.extra;
        owner.c.i(iterable);
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        n_2 this_ = (CollectionsFragment) this.owner;
        Toolbar this_run = (Toolbar) this.extra;
        int i = CollectionsFragment.INITIAL_POSITION;
        wd.i_2.f(this_, "this$0");
        wd.i_2.f(this_run, "$this_run");
        if (item.getItemId() == R.id.itemPurchase) {
            this_.W(new Intent(this_run.getContext(), SubscriptionActivity.class));
            return true;
        }
        return false;
    }
}
