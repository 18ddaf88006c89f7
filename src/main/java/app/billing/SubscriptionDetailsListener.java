/*
 * Handles subscription details the same way InAppDetailsListener handles in-app ones. Returned
 * details are matched to the configured subscription products, attached to them and appended to
 * the manager's product list, and then updateProducts publishes the sorted list. The owner's type
 * depends on the callback used: a BillingManager here, an AnalyticsDeferredProxy for breadcrumb
 * registration and an Uploader for the critical section.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.BillingProduct;

public final class SubscriptionDetailsListener implements ProductDetailsResponseListener, SynchronizationGuard.CriticalSection, BreadcrumbSource {
    public final Object owner;

    public SubscriptionDetailsListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager manager = (BillingManager) this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("BillingUtils", "queryProductDetailsAsync productSubscriptions: " + billingResult);
        // An empty detail list leaves productList and the published state untouched. The billing
        // result is only logged, at error level, whatever its code.
        if(!productDetailsList.isEmpty()) {
            // SubscriptionSkuFilter matches entries by product id, and the resulting pairs carry
            // the configured product first and its details second.
            List resultList = ListJoin.joinBy(manager.getSubscriptionProducts(), productDetailsList, SubscriptionSkuFilter.instance);
            ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultList, 10));
            Iterator it = resultList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                BillingProduct product = (BillingProduct) pair.getFirst();
                product.productDetails = (ProductDetails) pair.getSecond();
                products.add(product);
            }
            // Appending keeps any in-app products already received since the same setup.
            manager.productList.addAll(products);
            manager.updateProducts();
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler listener) {
        AnalyticsDeferredProxy owner = (AnalyticsDeferredProxy) this.owner;
        // Registration holds the proxy's monitor, so it cannot interleave with other code
        // synchronized on the same proxy.
        synchronized (owner) {
            owner.getDeferredBreadcrumbSource().registerBreadcrumbHandler(listener);
        }
    }

    @Override
    public final Object execute() {
        Uploader owner = (Uploader) this.owner;
        return null;
    }
}
