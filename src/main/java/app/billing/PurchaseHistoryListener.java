package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseHistoryListener implements l2.d_2, f5.b_2.a_2 {
    public final Object owner;

    public PurchaseHistoryListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void a(BillingResult p0, List p1) {
        BillingManager this_ = (BillingManager) this.owner;
        wd.i_2.f(this_, "this$0");
        wd.i_2.f(p0, "p0");
        wd.i_2.f(p1, "p1");
        this_.handleCheckHasPurchaseAcknowledged(p0, p1);
    }

    @Override
    public final Object execute() {
        return ((e5.c_2) this.owner).d();
    }
}
