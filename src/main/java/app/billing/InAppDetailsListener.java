/*
 * Receives in-app product details for BillingManager. Matching details are paired with their
 * configured products, attached to them and added to the manager's product list, which is then
 * published again. When the owner is an AnalyticsDeferredProxy, the same class instead forwards
 * analytics events to that proxy's logger.
 */
package app.billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.BillingProduct;

public final class InAppDetailsListener implements ProductDetailsResponseListener, AnalyticsEventLogger {
    public final Object owner;

    public InAppDetailsListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager manager = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("BillingUtils", "queryProductDetailsAsync productInApps: " + billingResult);
        // The result code is only logged. An empty list adds nothing, and a non-empty list is used
        // whatever the code.
        if(!productDetailsList.isEmpty()) {
            // Pairs in the result put the configured product first and its details second, matched
            // by the product-id test of InAppSkuFilter.
            List resultList = ListJoin.joinBy(manager.getInAppProducts(), productDetailsList, InAppSkuFilter.instance);
            ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultList, 10));
            Iterator it = resultList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                BillingProduct product = (BillingProduct) pair.getFirst();
                // The details are set on the configured BillingProduct object itself.
                product.productDetails = (ProductDetails) pair.getSecond();
                products.add(product);
            }
            manager.productList.addAll(products);
            manager.updateProducts();
        }
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        AnalyticsDeferredProxy owner = (AnalyticsDeferredProxy) this.owner;
        owner.getAnalyticsEventLogger().logEvent(name, bundle);
    }
}
