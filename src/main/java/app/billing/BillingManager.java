/*
 * Drives the Play Billing flow as the listener for both connection and purchase updates. A
 * finished connection queries product details for subscriptions and for in-app products, then the
 * owned purchases of each type. Detail responses arrive in SubscriptionDetailsListener and
 * InAppDetailsListener, which append to productList and call updateProducts to publish a sorted,
 * de-duplicated list through productsState. Purchase responses go through
 * handleCheckHasPurchaseAcknowledged, which fills acknowledgedPurchases, acknowledges completed
 * purchases, stores the premium flag and emits a Unit on scope. billingClient must be assigned
 * before connecting, because the methods that reach the client throw when it is null.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.base.framework.billing.utils.BillingPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.BillingProduct;

public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Holds the list last published by updateProducts, and stays empty until a detail response
     * arrives.
     */
    public final MutableStateFlow productsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlow visibleProducts = FlowKt.asStateFlow(productsState);
    // One slot of buffer, so that tryEmit reaches a collecting paywall instead of being dropped
    public final MutableSharedFlow scope = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final SharedFlow productsFlow = FlowKt.asSharedFlow(scope);
    public BillingClient billingClient;
    /**
     * Every purchase returned by the current round of purchase queries, whatever its state;
     * whether it is empty decides the premium flag.
     */
    public final ArrayList<Purchase> acknowledgedPurchases = new ArrayList<>();
    /** Failed acknowledgements are retried at most this many times per purchase token */
    public static final int MAX_ACKNOWLEDGE_ATTEMPTS = 3;
    /**
     * Send counts keyed by purchase token: raised before each acknowledgement request and removed
     * when one succeeds.
     */
    public final HashMap<String, Integer> acknowledgeAttempts = new HashMap<>();

    /**
     * Configured products that received details since the last successful setup. Both detail
     * listeners append to it, so it can hold a product twice until updateProducts filters it.
     */
    public final ArrayList productList = new ArrayList<>();

    /**
     * While this is null no products are queried, and the position map is empty.
     */
    public ProductSource productSource;


    public static final BillingManager INSTANCE = new BillingManager();


    /**
     * Maps each configured product id to its position in the product source
     */
    public static final Map buildProductPositionMap(BillingManager manager) {
        // The map is rebuilt from the source on every call. A product id listed twice keeps its
        // last index, so ids [a, b, a] give {a=2, b=1}.
        ProductSource source = manager.productSource;
        Map map;
        if (source != null) {
            List<BillingProduct> products = source.getProductDetails();
            if (products != null) {
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                for (BillingProduct product : products) {
                    productIds.add(product.productId);
                }
                Iterable<IndexedValue> indexedIds = CollectionsKt.withIndex(productIds);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedIds, 10));
                // mapCapacity sizes the table for the entry count with spare room, and no table
                // starts below 16.
                map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                Iterator iterator = indexedIds.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return map;
                    }
                    IndexedValue indexedId = (IndexedValue) iterator.next();
                    map.put(indexedId.getValue(), indexedId.getIndex());
                }
            }
        }
        // A missing source or catalogue gives an empty map, so every product then compares as
        // null.
        map = MapsKt.emptyMap();
        return map;
    }


    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("BillingUtils", "onPurchasesUpdated: Responsive code: " + result.getResponseCode());

        // Code 0 is OK and 7 is ITEM_ALREADY_OWNED. Every other code, such as a cancelled
        // purchase, leaves the state untouched.
        int responseCode = result.getResponseCode();
        if (responseCode != 0) {
            if (responseCode == 7) {
                BillingPref.INSTANCE.setPremium(true);
                this.scope.tryEmit(Unit.INSTANCE);
                // The owned purchases are queried again, which recounts acknowledgedPurchases and
                // sets the premium flag again from the result.
                this.queryAllSkuDetails();
            }
        } else if (purchases != null) {
            BillingPref.INSTANCE.setPremium(true);
            this.scope.tryEmit(Unit.INSTANCE);

            for (Purchase purchase : purchases) {
                // acknowledgePurchase sends a request only for completed purchases that are not
                // yet acknowledged.
                this.acknowledgePurchase(purchase);
            }
        }
    }


    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // A failed setup result queries nothing.
        if (result.getResponseCode() == 0) {
            QueryProductDetailsParams.Builder queryParams;
            List queryProducts;
            // A reconnection queries afresh, so the products of the previous connection are dropped
            this.productList.clear();

            /* Query subscription products */
            BillingClient billingClientSubs = this.billingClient;
            String productType = "subs";
            queryProducts = new ArrayList();

            queryParams = QueryProductDetailsParams.newBuilder();
            for (BillingProduct product : this.getSubscriptionProducts()) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(product.productId);
                productBuilder.setProductType(productType);
                queryProducts.add(productBuilder.build());
            }

            // A null client throws UninitializedPropertyAccessException here, before any query is
            // sent.
            if (billingClientSubs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            queryParams.setProductList(queryProducts);
            // The billing library refuses an empty product list
            if (!queryProducts.isEmpty()) {
                billingClientSubs.queryProductDetailsAsync(queryParams.build(), new SubscriptionDetailsListener(this));
            }

            /* Query in app products */
            BillingClient billingClientInApp = this.billingClient;
            productType = "inapp";
            queryProducts = new ArrayList();

            queryParams = QueryProductDetailsParams.newBuilder();
            for (BillingProduct product : this.getInAppProducts()) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(product.productId);
                productBuilder.setProductType(productType);
                queryProducts.add(productBuilder.build());
            }

            if (billingClientInApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            queryParams.setProductList(queryProducts);
            if (!queryProducts.isEmpty()) {
                billingClientInApp.queryProductDetailsAsync(queryParams.build(), new InAppDetailsListener(this));
            }

            // Purchases are queried right after the detail requests go out, without waiting for
            // their responses, so the premium flag can update before products are published.
            this.queryAllSkuDetails();
        }
    }



    /**
     * Starts two asynchronous purchase queries: subs is answered by AnalyticsRegistrar and inapp
     * by PurchaseHistoryListener, and both land in handleCheckHasPurchaseAcknowledged. Clearing
     * acknowledgedPurchases first makes the two responses add up. If subs returns none and inapp
     * returns one, the flag ends true in either arrival order, though the subs response alone may
     * first set it false.
     */
    public final void queryAllSkuDetails() {
        // Each query round recounts the owned purchases
        acknowledgedPurchases.clear();
        /* Query subscription purchases */
        BillingClient billingClient1 = this.billingClient;
        String type = "subs"; // subs for subscription
        QueryPurchasesParams.Builder params1 = QueryPurchasesParams.newBuilder();
        params1.setProductType(type);
        QueryPurchasesParams params = params1.build();

        Object subsListener = new AnalyticsRegistrar(this);
        if (billingClient1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient1.queryPurchasesAsync(params, (PurchasesResponseListener) subsListener);
        /* Query in-app purchases */
        BillingClient billingClient2 = this.billingClient;
        type = "inapp";
        QueryPurchasesParams.Builder params2 = QueryPurchasesParams.newBuilder();
        params2.setProductType(type);
        QueryPurchasesParams params3 = params2.build();
        Object listener = new PurchaseHistoryListener(this);
        if (billingClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient2.queryPurchasesAsync(params3, (PurchasesResponseListener) listener);
    }

    /**
     * Keeps the catalogue entries whose type is 1, which are the ones queried as "inapp". A null
     * source or catalogue gives an empty list.
     */
    public final List<BillingProduct> getInAppProducts() {
        if (productSource != null) {
            List<BillingProduct> catalogue = productSource.getProductDetails();
            if (catalogue != null) {
                ArrayList products = new ArrayList();
                for (BillingProduct element : catalogue) {
                    if((element.type == 1 ? true : false)) {
                        products.add(element);
                    }
                }
                return products;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Get all subscription products from the product source
     */
    public final List<BillingProduct> getSubscriptionProducts() {
        if (productSource != null) {
            List<BillingProduct> catalogue = productSource.getProductDetails();
            if (catalogue != null) {
                ArrayList products = new ArrayList();
                for (BillingProduct element : catalogue) {
                    // Type 2 entries are the ones queried as "subs".
                    if((element.type == 2 ? true : false)) {
                        products.add(element);
                    }
                }
                return products;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Record the queried purchases, acknowledge the pending ones
     * and update the premium flag
     */
    public final void handleCheckHasPurchaseAcknowledged(BillingResult result, List<Purchase> purchases) {
        // A failed query or a null list leaves the collected purchases and the flag as they were.
        if(result.getResponseCode() == 0
            && purchases != null
        ) {
            // Appending instead of replacing keeps the other product type's purchases from the
            // same query round.
            acknowledgedPurchases.addAll(purchases);

            for (Purchase element : purchases) {
                if (!element.isAcknowledged()) {
                    this.acknowledgePurchase(element);
                }
            }

            Log.d("BillingUtils", "handleCheckHasPurchaseAcknowledged: " + purchases.size());
            // Once both types have answered, the flag is true when at least one purchase of either
            // type was returned.
            BillingPref.INSTANCE.setPremium(!acknowledgedPurchases.isEmpty());
            this.scope.tryEmit(Unit.INSTANCE);
        }
    }

    /**
     * Acknowledge if not acknowledged yet check for `purchaseState`
     */
    public final void acknowledgePurchase(final Purchase purchase) {
        // A purchase state of 4 is pending; only completed purchases are handled
        if (purchase.getPurchaseState() == 1) {
            // An already acknowledged purchase needs no request and marks the user as premium
            // directly, without an emission on scope.
            if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                BillingClient billingClient = BillingManager.this.billingClient;
                if(billingClient != null) {
                    BillingCallbackAdapter callback = new BillingCallbackAdapter(BillingManager.this, purchase);
                    // The count rises before the request goes out, so the callback in
                    // BillingCallbackAdapter compares against a total that includes this attempt;
                    // the first call stores 1.
                    Integer attempts = acknowledgeAttempts.get(purchaseToken);
                    acknowledgeAttempts.put(purchaseToken, attempts == null ? 1 : attempts + 1);
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, callback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            } else {
                BillingPref.INSTANCE.setPremium(true);
            }
        }
    }



    /**
     * Publish the products sorted by their configured order, without duplicates
     */
    public final void updateProducts() {
        // Orders products by their index in the catalogue. Products missing from it map to null,
        // which compareValues places before every indexed product.
        Comparator comparator = new Comparator() {
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues((Integer)BillingManager.buildProductPositionMap(BillingManager.this).get(((BillingProduct)a).productId), (Integer)BillingManager.buildProductPositionMap(BillingManager.this).get(((BillingProduct)b).productId));
            }

        };

        List list = this.productList;
        Intrinsics.checkNotNullParameter(list, "<this>");
        List sortedList;
        // Lists of zero or one element are copied without sorting.
        if (list.size() <= 1) {
            sortedList = CollectionsKt.toList(list);
        }
        else {
            Object[] productArray = list.toArray(new Object[0]);
            Intrinsics.checkNotNullParameter(productArray, "<this>");
            if (productArray.length > 1) {
                // Arrays.sort on objects is stable, so products with equal positions keep their
                // order of arrival.
                Arrays.sort(productArray, comparator);
            }
            sortedList = ArraysKt.asList(productArray);
        }

        HashSet seenProductIds = new HashSet<>();
        ArrayList distinctProducts = new ArrayList<>();
        for (Object element : sortedList) {
            BillingProduct productDetail = (BillingProduct)element;
            // HashSet.add returns false for an id already seen, so only the first occurrence in
            // sorted order is kept.
            if (seenProductIds.add(productDetail.productId)) {
                distinctProducts.add(element);
            }
        }

        // Setting a list equal to the current one emits nothing, since StateFlow compares values
        // with equals.
        this.productsState.setValue(distinctProducts);
    }


    @Override
    public final void onBillingServiceDisconnected() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            // Reconnecting with this manager as the listener runs onBillingSetupFinished again,
            // which on success clears productList and queries everything afresh.
            billingClient.startConnection(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * Public static util for premium checker
     */
    public static final class Companion {

        /**
         * Reads the stored flag that the purchase handlers write, so it reflects the latest stored
         * result, not a live query.
         */
        public static boolean isPremium() {
            return BillingPref.INSTANCE.isPremium();
        }

    }
}
