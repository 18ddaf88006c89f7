/*
 * Decides by equal product ids whether a configured product and returned product details belong
 * together; it is the subscription counterpart of InAppSkuFilter.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import model.BillingProduct;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionSkuFilter extends Lambda implements Function1 {
    public static final SubscriptionSkuFilter instance = new SubscriptionSkuFilter();

    public SubscriptionSkuFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        // A pair that is not a BillingProduct with ProductDetails fails the casts.
        return Intrinsics.areEqual(((BillingProduct) pair.getFirst()).productId, ((ProductDetails) pair.getSecond()).getProductId());
    }
}
