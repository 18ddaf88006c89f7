// Stand-in for Play Billing's BillingClient (the library is not served here). It "connects" at once (answer posted to
// the main looper, as the real client answers on the main thread), answers product details for every id asked, and
// answers UNPAID: the user owns nothing and a purchase flow ends as cancelled by the user, unless a test's own call
// added a purchase with addTestPurchase(productId, productType). Such a purchase is then listed by queryPurchasesAsync,
// delivered by a purchase flow for its product, and can be acknowledged. clearTestPurchases() and
// setTestServiceAvailable(false) are further test hooks.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps test purchases in one static map, shared by every client and guarded by the class lock.
 * Nothing reaches the Play service, and each answer reaches its listener only when the main looper
 * runs the posted task.
 */
public class BillingClient {

    /** Purchases added by tests, by purchase token (process wide, like the account of the device). */
    private static final Map<String, TestPurchase> TEST_PURCHASES = new LinkedHashMap<>();
    private static boolean serviceAvailable = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Test hook: the user has bought productId ("subs" or "inapp"); returns the purchase token. */
    public static synchronized String addTestPurchase(String productId, String productType) {
        // The number is the map size plus one, so the first purchase added for "pro" gets
        // "test-token-pro-1", and numbering starts again after clearTestPurchases.
        String token = "test-token-" + productId + "-" + (TEST_PURCHASES.size() + 1);
        TEST_PURCHASES.put(token, new TestPurchase(productId, productType, token));
        return token;
    }

    /** Test hook: forget every purchase added by tests. */
    public static synchronized void clearTestPurchases() {
        TEST_PURCHASES.clear();
    }

    /** Test hook: with false, connecting fails (BILLING_UNAVAILABLE) and the client stays disconnected. */
    public static synchronized void setTestServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** Test hook: whether the purchase a test added for productId has been acknowledged. */
    public static synchronized boolean isTestPurchaseAcknowledged(String productId) {
        for (TestPurchase purchase : TEST_PURCHASES.values()) {
            if (purchase.productId.equals(productId) && purchase.acknowledged) {
                return true;
            }
        }
        return false;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        // Unlike the library, no service is bound here and onBillingServiceDisconnected is never
        // called. Success depends only on the setTestServiceAvailable flag as it stands when the
        // posted task runs.
        mainHandler.post(() -> {
            boolean available;
            synchronized (BillingClient.class) {
                available = serviceAvailable;
            }
            if (available) {
                connectionState = ConnectionState.CONNECTED;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            } else {
                connectionState = ConnectionState.DISCONNECTED;
                listener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            }
        });
    }

    public void endConnection() {
        // Only the state changes here, so a later startConnection connects this closed client
        // again, whereas the library answers that a closed client can't be reused.
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        // Details are made up for every id asked, whether or not it exists. In-app items get
        // "$49.99" and no period. Subscriptions go by id text, with "week" tested first, so
        // "pro_weekly" gets "$2.99" P1W, "pro_yearly" gets "$29.99" P1Y and any other gets "$6.99"
        // P1M.
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String id = product.getProductId().toLowerCase();
            boolean subs = ProductType.SUBS.equals(product.getProductType());
            if (!subs) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), "$49.99", null));
            } else if (id.contains("week")) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), "$2.99", "P1W"));
            } else if (id.contains("year")) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), "$29.99", "P1Y"));
            } else {
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), "$6.99", "P1M"));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (TestPurchase purchase : TEST_PURCHASES.values()) {
                if (purchase.productType.equals(params.getProductType())) {
                    owned.add(purchase.toPurchase());
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * No purchase screen exists here: the flow ends at once. It delivers the purchase a test added for the product, else
     * USER_CANCELED (nothing is bought), through the PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult result = disconnected();
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
            return result;
        }
        // Only the first product of the params is looked at, and every test purchase for it is
        // delivered, whatever its type.
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        List<Purchase> bought = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (TestPurchase purchase : TEST_PURCHASES.values()) {
                if (purchase.productId.equals(productId)) {
                    bought.add(purchase.toPurchase());
                }
            }
        }
        if (bought.isEmpty()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result;
        if (!isReady()) {
            result = disconnected();
        } else if (params.getPurchaseToken().isEmpty()) {
            result = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else {
            synchronized (BillingClient.class) {
                // An unknown token answers ITEM_NOT_OWNED. A known one is flagged, so later
                // queries list it as acknowledged.
                TestPurchase purchase = TEST_PURCHASES.get(params.getPurchaseToken());
                if (purchase == null) {
                    result = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
                } else {
                    purchase.acknowledged = true;
                    result = result(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static final class TestPurchase {
        final String productId;
        final String productType;
        final String token;
        final long purchaseTime = System.currentTimeMillis();
        boolean acknowledged;

        TestPurchase(String productId, String productType, String token) {
            this.productId = productId;
            this.productType = productType;
            this.token = token;
        }

        Purchase toPurchase() {
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.TEST-" + token);
                json.put("productId", productId);
                json.put("purchaseTime", purchaseTime);
                json.put("purchaseState", 0);
                json.put("purchaseToken", token);
                json.put("acknowledged", acknowledged);
                return new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }
}
