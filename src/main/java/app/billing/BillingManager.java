package app.billing;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.i0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.base.framework.billing.utils.BillingPref;
import com.google.android.gms.internal.ads.fr0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.k_2;

import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.l0_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.flow.z;

import ld.m_2;
import ld.n_2;
import ld.p;
import ld.q_2;
import ld.s_2;
import ld.t_2;
import ld.u_2;

import model.BillingProduct;

import org.json.JSONObject;

public final class BillingManager implements l2.e_2, l2.b_2 {

    public final l0_2 productsState = fr0.b(p.v);
    public final z visibleProducts = new z<>(productsState, null);
    public final c0_2 scope = ze.d_2.e();
    public final y_2 productsFlow = new y_2<>(scope, null);
    public com.android.billingclient.api.a_2 billingClient;
    public final ArrayList<Purchase> acknowledgedPurchases = new ArrayList<>();

    public final ArrayList productList = new ArrayList<>();

    public ProductSource productSource;


    public static final BillingManager instance = new BillingManager();


    /**
     * Maps each configured product id to its position in the product source
     */
    public static final Map buildSkuPriceMap(BillingManager manager) {
        ProductSource source = manager.productSource;
        Map map;
        if (source != null) {
            List<BillingProduct> products = source.getProductDetails();
            if (products != null) {
                ArrayList productIds = new ArrayList<>(ld.h_2.K(products));
                for (BillingProduct product : products) {
                    productIds.add(product.productId);
                }
                t_2 indexedIds = new t_2<>(new m_2(productIds));
                int capacity = i0_2.h(ld.h_2.K(indexedIds));
                map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                Iterator iterator = indexedIds.iterator();
                while (true) {
                    u_2 indexedIterator = (u_2) iterator;
                    if (!indexedIterator.hasNext()) {
                        return map;
                    }
                    s_2 indexedId = (s_2) indexedIterator.next();
                    map.put(indexedId.b, indexedId.a);
                }
            }
        }
        map = q_2.v;
        return map;
    }


    @Override
    public final void a(BillingResult result, List<Purchase> purchases) {
        wd.i_2.f(result, "result");
        Log.d("BillingUtils", "onPurchasesUpdated: Responsive code: " + result.a);

        int responseCode = result.a;
        if (responseCode != 0) {
            if (responseCode == 7) {
                BillingPref.INSTANCE.setPremium(true);
                this.scope.g(k_2.a);
                this.queryAllSkuDetails();
            }
        } else if (purchases != null) {
            BillingPref.INSTANCE.setPremium(true);
            this.scope.g(k_2.a);

            for (Purchase purchase : purchases) {
                this.acknowledgePurchase(purchase);
            }
        }
    }


    @Override
    public final void b(BillingResult result) {
        wd.i_2.f(result, "result");
        if (result.a == 0) {
            QueryProductDetailsParams.Builder queryParams;
            List params1;

            /* Query subscription products */
            com.android.billingclient.api.a_2 billingClientSubs = this.billingClient;
            String key = "subs";
            params1 = (List)(new ArrayList());

            queryParams = (new QueryProductDetailsParams.Builder());
            for (BillingProduct product : this.getSubscriptionProducts()) {
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                productBuilder.a = product.productId;
                productBuilder.b = key;
                params1.add(productBuilder.build());
            }

            if (billingClientSubs == null) {
                wd.i_2.l("billingClient");
                throw null;
            }
            queryParams.setProductList(params1);
            billingClientSubs.v(new QueryProductDetailsParams(queryParams), new SubscriptionDetailsListener(this));

            /* Query in app products */
            com.android.billingclient.api.a_2 billingClientInApp = this.billingClient;
            key = "inapp";
            params1 = new ArrayList();

            queryParams = new QueryProductDetailsParams.Builder();
            for (BillingProduct product : this.getInAppProducts()) {
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                productBuilder.a = product.productId;
                productBuilder.b = key;
                params1.add(productBuilder.build());
            }

            if (billingClientInApp == null) {
                wd.i_2.l("billingClient");
                throw null;
            }
            queryParams.setProductList(params1);
            billingClientInApp.v(new QueryProductDetailsParams(queryParams), new InAppDetailsListener(this));

            this.queryAllSkuDetails();
        }
    }



    public final void queryAllSkuDetails() {
        /* Query subscription purchases */
        com.android.billingclient.api.a_2 billingClient1 = this.billingClient;
        String type = "subs"; // subs for subscription
        l2.f_2.a_2 params1 = new l2.f_2.a_2();
        params1.a = type;
        l2.f_2 params = new l2.f_2(params1);

        Object subsListener = new AnalyticsRegistrar(this);
        if (billingClient1 == null) {
            wd.i_2.l("billingClient");
            throw null;
        }
        billingClient1.w(params, (l2.d_2) subsListener);
        /* Query in-app purchases */
        com.android.billingclient.api.a_2 billingClient2 = this.billingClient;
        type = "inapp";
        l2.f_2.a_2 params2 = new l2.f_2.a_2();
        params2.a = type;
        l2.f_2 params3 = new l2.f_2(params2);
        Object listener = new PurchaseHistoryListener(this);
        if (billingClient2 == null) {
            wd.i_2.l("billingClient");
            throw null;
        }
        billingClient2.w(params3, (l2.d_2) listener);
    }

    public final List<BillingProduct> getInAppProducts() {
        if (productSource != null) {
            List<BillingProduct> productDetails = productSource.getProductDetails();
            if (productDetails != null) {
                ArrayList products = new ArrayList();
                for (BillingProduct element : productDetails) {
                    if((element.type == 1 ? true : false)) {
                        products.add(element);
                    }
                }
                return products;
            }
        }
        List emptyList = p.v;
        return emptyList;
    }

    /**
     * Get all subscription products from the product source
     */
    public final List<BillingProduct> getSubscriptionProducts() {
        if (productSource != null) {
            List<BillingProduct> productDetails = productSource.getProductDetails();
            if (productDetails != null) {
                ArrayList products = new ArrayList();
                for (BillingProduct element : productDetails) {
                    if((element.type == 2 ? true : false)) {
                        products.add(element);
                    }
                }
                return products;
            }
        }
        List emptyList = p.v;
        return emptyList;
    }

    /**
     * Record the queried purchases, acknowledge the pending ones
     * and update the premium flag
     */
    public final void handleCheckHasPurchaseAcknowledged(BillingResult result, List<Purchase> purchases) {
        if(result.a == 0
            && purchases != null
        ) {
            acknowledgedPurchases.addAll(purchases);

            for (Purchase element : purchases) {
                if (!element.c.optBoolean("acknowledged", true)) {
                    this.acknowledgePurchase(element);
                }
            }

            Log.d("BillingUtils", "handleCheckHasPurchaseAcknowledged: " + purchases.size());
            BillingPref.INSTANCE.setPremium(!acknowledgedPurchases.isEmpty());
            this.scope.g(k_2.a);
        }
    }

    /**
     * Acknowledge if not acknowledged yet check for `purchaseState`
     */
    public final void acknowledgePurchase(final Purchase purchase) {
        // A purchase state of 4 is pending; only completed purchases are handled
        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
            JSONObject purchaseJson = purchase.c;
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                l2.a_2 acknowledgePurchaseParams = new l2.a_2();
                acknowledgePurchaseParams.a = purchaseToken;

                com.android.billingclient.api.a_2 billingClient = BillingManager.this.billingClient;
                if(billingClient != null) {
                    BillingCallbackAdapter callback = new BillingCallbackAdapter(BillingManager.this, purchase);
                    if (!billingClient.u()) {
                        l2.k_2 logger = billingClient.A;
                        BillingResult disconnectedResult = com.android.billingclient.api.f_2.j;
                        logger.b(androidx.navigation.t_2.e(2, 3, disconnectedResult));
                        callback.onPurchaseAcknowledged(disconnectedResult);
                    } else {
                        if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            com.google.android.gms.internal.play_billing.u_2.e("BillingClient", "Please provide a valid purchase token.");
                            l2.k_2 logger = billingClient.A;
                            BillingResult invalidTokenResult = com.android.billingclient.api.f_2.g;
                            logger.b(androidx.navigation.t_2.e(26, 3, invalidTokenResult));
                            callback.onPurchaseAcknowledged(invalidTokenResult);
                        } else if (!billingClient.G) {
                            l2.k_2 logger = billingClient.A;
                            BillingResult unsupportedResult = com.android.billingclient.api.f_2.b;
                            logger.b(androidx.navigation.t_2.e(27, 3, unsupportedResult));
                            callback.onPurchaseAcknowledged(unsupportedResult);
                        } else {
                            if (billingClient.C(new l2.s_2(billingClient, acknowledgePurchaseParams, callback), 30000L, new l2.t_2(billingClient, 0, callback), billingClient.y()) == null) {
                                BillingResult failedResult = billingClient.A();
                                billingClient.A.b(androidx.navigation.t_2.e(25, 3, failedResult));
                                callback.onPurchaseAcknowledged(failedResult);
                            }
                        }
                    }
                } else {
                    wd.i_2.l("billingClient");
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
        Comparator comparator = (Comparator)(new Comparator() {
            public final int compare(Object a, Object b) {
                return androidx.navigation.c_2.e((Integer)BillingManager.buildSkuPriceMap(BillingManager.this).get(((BillingProduct)a).productId), (Integer)BillingManager.buildSkuPriceMap(BillingManager.this).get(((BillingProduct)b).productId));
            }

        });

        List list = this.productList;
        wd.i_2.f(list, "<this>");
        List sortedList;
        if (list.size() <= 1) {
            sortedList = n_2.Q(list);
        }
        else {
            Object[] productArray = list.toArray(new Object[0]);
            wd.i_2.f(productArray, "<this>");
            if (productArray.length > 1) {
                Arrays.sort(productArray, comparator);
            }
            sortedList = ld.g_2.l((Object[])productArray);
        }

        HashSet seenProductIds = new HashSet<>();
        ArrayList distinctProducts = new ArrayList<>();
        for (Object element : (Iterable)sortedList) {
            BillingProduct productDetail = (BillingProduct)element;
            if (seenProductIds.add(productDetail.productId)) {
                distinctProducts.add(element);
            }
        }

        this.productsState.setValue(distinctProducts);
    }


    @Override
    public final void c() {
        com.android.billingclient.api.a_2 billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.x(this);
        } else {
            wd.i_2.l("billingClient");
            throw null;
        }
    }

    /**
     * Public static util for premium checker
     */
    public static final class PremiumChecker {

        public static boolean isPremium() {
            return BillingPref.INSTANCE.isPremium2();
        }

    }
}
