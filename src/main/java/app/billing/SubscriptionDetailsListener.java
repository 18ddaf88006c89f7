package app.billing;

import android.util.Log;

import androidx.lifecycle.k0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import d5.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.BillingProduct;

public final class SubscriptionDetailsListener implements l2.c_2, f5.b_2.a_2, d9.b_2 {
    public final Object owner;

    public SubscriptionDetailsListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void a(BillingResult billingResult, ArrayList productDetailsList) {
        BillingManager this_ = (BillingManager) this.owner;
        wd.i_2.f(this_, "this$0");
        wd.i_2.f(billingResult, "billingResult");
        Log.e("BillingUtils", "queryProductDetailsAsync productSubscriptions: " + billingResult);
        if(!productDetailsList.isEmpty()) {
            List resultList = k0_2.f(this_.getSubscriptionProducts(), productDetailsList, SubscriptionSkuFilter.instance);
            ArrayList arrayList = new ArrayList(ld.h_2.K(resultList));
            Iterator it = resultList.iterator();
            while (it.hasNext()) {
                kd.e_2 pair = (kd.e_2) it.next();
                BillingProduct product = (BillingProduct) pair.v;
                product.productDetails = (ProductDetails) pair.w;
                arrayList.add(product);
            }
            this_.productList.addAll(arrayList);
            this_.updateProducts();
        }
    }

    @Override
    public final void b(d9.a_2 listener) {
        a9.a_2 owner = (a9.a_2) this.owner;
        synchronized (owner) {
            if (owner.b instanceof d9.c_2) {
                owner.c.add(listener);
            }
            owner.b.b(listener);
        }
    }

    @Override
    public final Object execute() {
        o_2 owner = (o_2) this.owner;
        owner.i.a();
        return null;
    }
}
