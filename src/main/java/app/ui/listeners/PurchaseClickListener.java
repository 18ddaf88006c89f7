package app.ui.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.p;
import androidx.navigation.t_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.d4_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.u_2;

import app.billing.BillingManager;
import app.collectiondetails.CancelDialogListener;
import app.collectiondetails.StoragePermissionDialogListener;
import plans.PlanItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import l2.k_2;
import l2.v_2;

/**
 * kind 0 launches the purchase flow for the plan held by a SubscriptionActivity. Any other kind
 * saves the current image of a CollectionDetailsActivity, checking storage permission first below
 * API 29. The target must match the kind or the cast fails.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final f.d_2 target;

    public PurchaseClickListener(f.d_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        f.d_2 abstractActivity = this.target;

        switch (kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) abstractActivity;
                PlanItem plan = subscriptionActivity.iapHelper;
                // With no plan or no product details loaded, the click does nothing: no flow
                // starts and nothing is reported.
                if (plan != null) {
                    d_2 productDetails = plan.productDetails;
                    if (productDetails != null) {
                        BillingManager viewModel = subscriptionActivity.viewModel;
                        a_2 billingClient;
                        b_2 flowParams;
                        // "subs" products take the token from the first offer details entry; other
                        // types rely only on productDetails.a().
                        if (Intrinsics.areEqual(productDetails.d, "subs")) {
                            List offerDetailsList = productDetails.h;
                            d_2.d_3 offerDetails;
                            String offerToken;
                            // Only the first offer is used. A null list or a null first entry
                            // leaves the token null, and then null params are passed on below.
                            if (offerDetailsList != null && (offerDetails = (d_2.d_3) offerDetailsList.get(0)) != null) {
                                offerToken = offerDetails.a;
                            } else {
                                offerToken = null;
                            }
                            b_2.b_3 productParams;
                            if (offerToken != null) {
                                b_2.b_3.a_2 paramsBuilder = new b_2.b_3.a_2();
                                paramsBuilder.b = offerToken;
                                paramsBuilder.a = productDetails;
                                // A non-null a() overrides the token just copied from the offer
                                // details, so that token stands only when a() is null.
                                if (productDetails.a() != null) {
                                    productDetails.a().getClass();
                                    paramsBuilder.b = productDetails.a().b;
                                }
                                // Both the product and the token are required. A missing one
                                // throws NullPointerException here, before any billing call is
                                // made.
                                if (paramsBuilder.a == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                if (paramsBuilder.b == null) {
                                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                                }
                                productParams = new b_2.b_3(paramsBuilder);
                            } else {
                                productParams = null;
                            }
                            b_2.a_2 flowParamsBuilder = new b_2.a_2();
                            List list = p.m(productParams);
                            // The builder gets its own copy, so later changes to list don't reach
                            // it.
                            flowParamsBuilder.a = new ArrayList<>(list);

                            flowParams = flowParamsBuilder.a();
                            billingClient = viewModel.billingClient;
                        } else {
                            b_2.b_3.a_2 paramsBuilder = new b_2.b_3.a_2();
                            paramsBuilder.a = productDetails;
                            // Here the token comes only from a(). If a() is null the token stays
                            // null and construction throws below.
                            if (productDetails.a() != null) {
                                productDetails.a().getClass();
                                paramsBuilder.b = productDetails.a().b;
                            }
                            if (paramsBuilder.a == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (paramsBuilder.b == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            }
                            b_2.b_3 productParams = new b_2.b_3(paramsBuilder);
                            b_2.a_2 flowParamsBuilder = new b_2.a_2();
                            List list = p.m(productParams);
                            flowParamsBuilder.a = new ArrayList<>(list);

                            flowParams = flowParamsBuilder.a();
                            billingClient = viewModel.billingClient;
                        }

                        // Launches the billing flow for the selected plan; every outcome is logged and reported.
                        c_2 result;
                        // Breaking out of launch skips the shared log-and-report at the end. The
                        // error-response path does its own reporting first, and the success path
                        // reports nothing here.
                        launch: {
                            k_2 logger;
                            e3_2 logEvent;
                            // A client that is not ready fails at once with f_2.j. Each failure
                            // below builds its event with t_2.e(code, 2, result), and only the
                            // code differs.
                            if (!billingClient.u()) {
                                logger = billingClient.A;
                                result = f_2.j;
                                logEvent = t_2.e(2, 2, result);
                            } else {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(flowParams.f);
                                d4_2 productParamsList = flowParams.e;
                                Iterator skuIterator = skuDetailsList.iterator();
                                // Only the first SkuDetails and the first product params are read;
                                // the first product's id and type identify the whole purchase.
                                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                b4_2 productIterator = (b4_2) productParamsList.iterator();
                                b_2.b_3 firstProductParams = (b_2.b_3) (productIterator.hasNext()
                                        ? productIterator.next() : null);
                                if (skuDetails != null) {
                                    throw null;
                                }
                                // The product params list must hold at least one entry, since its
                                // first entry is read unconditionally.
                                d_2 firstProduct = firstProductParams.a;
                                String productId = firstProduct.c;
                                String productType = firstProduct.d;
                                // Subscriptions need D support on the client; otherwise the flow
                                // fails with f_2.l, code 9.
                                if (productType.equals("subs") && !billingClient.D) {
                                    u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                    logger = billingClient.A;
                                    result = f_2.l;
                                    logEvent = t_2.e(9, 2, result);
                                } else {
                                    b_2.c_2 updateParams;
                                    int hasExtraParams;
                                    // Any account id, profile id, update token or mode, flag a or
                                    // flag g counts as an extra param, and those need F support
                                    // (code 18 if missing).
                                    if (flowParams.b == null && flowParams.c == null && (updateParams = flowParams.d).b == null
                                            && updateParams.c == 0 && updateParams.d == 0 && !flowParams.a && !flowParams.g) {
                                        hasExtraParams = 0;
                                    } else {
                                        hasExtraParams = 1;
                                    }
                                    int errorCode;
                                    if (hasExtraParams != 0 && !billingClient.F) {
                                        u_2.e("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        logger = billingClient.A;
                                        result = f_2.f;
                                        errorCode = 18;
                                        logEvent = t_2.e(errorCode, 2, result);
                                    } else if (skuDetailsList.size() > 1 && !billingClient.J) {
                                        u_2.e("BillingClient",
                                                "Current client doesn't support multi-item purchases.");
                                        logger = billingClient.A;
                                        result = f_2.m;
                                        errorCode = 19;
                                        logEvent = t_2.e(errorCode, 2, result);
                                    } else if (productParamsList.isEmpty() || billingClient.K) {
                                        boolean extraParamsSupported = billingClient.F;
                                        Handler handler = billingClient.x;
                                        int failureCode;
                                        failed: {
                                            Activity launchActivity;
                                            Callable callable;
                                            // With F, a full bundle goes to l2.u_2. Without it,
                                            // v_2 gets only the product id and type.
                                            if (extraParamsSupported) {
                                                boolean pendingPurchasesEnabled = billingClient.G;
                                                boolean alternativeBillingEnabled = billingClient.N;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", billingClient.w);
                                                b_2.c_2 subscriptionUpdate = flowParams.d;
                                                int replacementMode = subscriptionUpdate.d;
                                                // Replacement mode d takes precedence over c. Both
                                                // are written under "prorationMode", and zero means
                                                // unset, so with d=0 and c=3 the bundle holds 3.
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                } else {
                                                    int prorationMode = subscriptionUpdate.c;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                }
                                                // String params are added only when non-empty, so an
                                                // absent key means the value was not given.
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                }
                                                if (flowParams.g) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                if (pendingPurchasesEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBillingEnabled) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                                    if (skuDetailsIterator.hasNext()) {
                                                        ((SkuDetails) skuDetailsIterator.next()).getClass();
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                    launchActivity = subscriptionActivity;
                                                } else {
                                                    // This branch runs only when skuDetailsList is
                                                    // empty. The product list holds at least one entry
                                                    // here, so size()-1 is never negative.
                                                    ArrayList<String> additionalProducts = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalProductTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    launchActivity = subscriptionActivity;
                                                    for (int index = 0; index < productParamsList.size(); index++) {
                                                        b_2.b_3 params = (b_2.b_3) productParamsList.get(index);
                                                        d_2 details = params.a;
                                                        // Empty details tokens and doc ids are skipped, but
                                                        // every product adds its offer token. offerTokens
                                                        // therefore lines up with products by index while
                                                        // the other two lists may be shorter.
                                                        if (!details.f.isEmpty()) {
                                                            detailsTokens.add(details.f);
                                                        }
                                                        offerTokens.add(params.b);
                                                        String serializedDocId = details.g;
                                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                                            serializedDocIds.add(serializedDocId);
                                                        }
                                                        // The first product is sent by id and type on its
                                                        // own; only later ones go to the additional lists.
                                                        // With three products, offerTokens has 3 entries and
                                                        // additionalSkus has 2.
                                                        if (index > 0) {
                                                            additionalProducts.add(((b_2.b_3) productParamsList.get(index)).a.c);
                                                            additionalProductTypes.add(((b_2.b_3) productParamsList.get(index)).a.d);
                                                        }
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                    if (!detailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                serializedDocIds);
                                                    }
                                                    if (!additionalProducts.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalProducts);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                                                    }
                                                }
                                                // The product branch always sets
                                                // SKU_OFFER_ID_TOKEN_LIST, so launching through it
                                                // needs H support; without it the flow fails with
                                                // f_2.n, code 21.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.H) {
                                                    logger = billingClient.A;
                                                    result = f_2.n;
                                                    failureCode = 21;
                                                    break failed;
                                                }
                                                if (skuDetails != null) {
                                                    throw null;
                                                }
                                                d_2 launchedProduct = firstProductParams.a;
                                                int hasPackageName;
                                                // skuPackageName is sent only when the first
                                                // product's JSON names a package, and that choice
                                                // also feeds the apiVersion choice below.
                                                if (!TextUtils.isEmpty(launchedProduct.b.optString("packageName"))) {
                                                    bundle.putString("skuPackageName",
                                                            launchedProduct.b.optString("packageName"));
                                                    hasPackageName = 1;
                                                } else {
                                                    hasPackageName = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // A missing intent is only logged. A PROXY_PACKAGE
                                                // extra adds the proxy package and its version name.
                                                // An uninstalled proxy records "package not found"
                                                // instead of failing the launch.
                                                Intent intent = launchActivity.getIntent();
                                                if (intent == null) {
                                                    u_2.e("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                billingClient.z.getPackageManager()
                                                                .getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException notFound) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                int apiVersion = billingClient.K && !productParamsList.isEmpty() ? 17
                                                        : billingClient.I && hasPackageName != 0 ? 15 : billingClient.G ? 9 : 6;
                                                callable = new l2.u_2(billingClient, apiVersion, productId, productType, flowParams, bundle);
                                            } else {
                                                launchActivity = subscriptionActivity;
                                                callable = new v_2(billingClient, productId, productType);
                                            }
                                            // The call runs through C with a 5000 ms limit, and
                                            // the result is awaited for the same 5000 ms. A
                                            // timeout or cancellation maps to f_2.k, code 4; any
                                            // other exception maps to f_2.j, code 5.
                                            Future future = billingClient.C(callable, 5000L, null, handler);
                                            try {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = u_2.a(response, "BillingClient");
                                                String debugMessage = u_2.c(response, "BillingClient");
                                                // A non-zero response carries its own code and debug
                                                // message into the result. It is logged with code 3,
                                                // reported through z(), and leaves launch so nothing
                                                // is logged twice.
                                                if (responseCode != 0) {
                                                    u_2.e("BillingClient",
                                                            "Unable to buy item, Error response code: " + responseCode);
                                                    result = new c_2();
                                                    result.a = responseCode;
                                                    result.b = debugMessage;
                                                    billingClient.A.b(t_2.e(3, 2, result));
                                                    billingClient.z(result);
                                                    break launch;
                                                }
                                                // The returned PendingIntent is handed to
                                                // ProxyBillingActivity, started from the
                                                // subscription screen; the result then becomes
                                                // f_2.i.
                                                Intent buyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                launchActivity.startActivity(buyIntent);
                                            } catch (TimeoutException | CancellationException timeout) {
                                                u_2.f("BillingClient",
                                                        "Time out while launching billing flow. Try to reconnect",
                                                        timeout);
                                                logger = billingClient.A;
                                                result = f_2.k;
                                                failureCode = 4;
                                                break failed;
                                            } catch (Exception exception) {
                                                u_2.f("BillingClient",
                                                        "Exception while launching billing flow. Try to reconnect",
                                                        exception);
                                                logger = billingClient.A;
                                                result = f_2.j;
                                                failureCode = 5;
                                                break failed;
                                            }
                                            result = f_2.i;
                                            break launch;
                                        }
                                        // Only the failed block reaches here. Its failure code and
                                        // result become the single event logged below.
                                        logEvent = t_2.e(failureCode, 2, result);
                                    } else {
                                        u_2.e("BillingClient",
                                                "Current client doesn't support purchases with ProductDetails.");
                                        logger = billingClient.A;
                                        result = f_2.o;
                                        errorCode = 20;
                                        logEvent = t_2.e(errorCode, 2, result);
                                    }
                                }
                            }
                            logger.b(logEvent);
                            billingClient.z(result);
                        }
                    }
                }
                return;
            default:
                CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) abstractActivity;
                // Below API 29 the download waits for WRITE_EXTERNAL_STORAGE. From 29 on it starts
                // without a permission check.
                if (Build.VERSION.SDK_INT < 29) {
                    Context context = collectionDetailsActivity;
                    // Non-zero means the permission is not granted, since
                    // PackageManager.PERMISSION_GRANTED is 0.
                    if (d0.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // The two permission literals differ, so the result always comes from
                        // c0.b_2.b_3.c.
                        boolean shouldShowRequestPermissionRationale = !k0.a_2.a() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE") ? false : c0.b_2.b_3.c(collectionDetailsActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                        // When a rationale is due, a dialog explains the need first. Allow goes to
                        // StoragePermissionDialogListener and deny to CancelDialogListener.
                        // Otherwise the permission is requested with request code 1. Neither path
                        // starts a download from this click.
                        if (shouldShowRequestPermissionRationale) {
                            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
                            builder.a.d = context.getResources().getString(R.string.permission_required_title);
                            builder.a.f = context.getResources().getString(R.string.permission_required_message);
                            builder.a.g = context.getResources().getString(R.string.allow);
                            builder.a.h = new StoragePermissionDialogListener(collectionDetailsActivity);
                            builder.a.i = context.getResources().getString(R.string.deny);
                            builder.a.j = new CancelDialogListener();
                            builder.a().show();
                        } else {
                            c0.b_2.c(collectionDetailsActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        }
                    } else {
                        // With no current image URL there is nothing to save, and the click is
                        // ignored.
                        String str = collectionDetailsActivity.currentImageUrl;
                        if (str != null) {
                            collectionDetailsActivity.downloadImage(str);
                            return;
                        }
                        return;
                    }
                } else {
                    String str2 = collectionDetailsActivity.currentImageUrl;
                    if (str2 != null) {
                        collectionDetailsActivity.downloadImage(str2);
                        return;
                    }
                    return;
                }
        }
    }
}
