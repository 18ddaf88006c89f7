package app.billing;

import com.android.billingclient.api.ProductDetails;

import model.BillingProduct;

import vd.l_2;

import wd.j_2;

public final class InAppSkuFilter extends j_2 implements l_2 {
    public static final InAppSkuFilter instance = new InAppSkuFilter();

    public InAppSkuFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kd.e_2 pair = (kd.e_2) obj;
        wd.i_2.f(pair, "it");
        return wd.i_2.a(((BillingProduct) pair.v).productId, ((ProductDetails) pair.w).c); // Compare product IDs
    }
}
