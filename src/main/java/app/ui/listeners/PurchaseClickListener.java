/*
 * Handles two actions chosen by kind. Kind 0 buys the plan selected on the subscription screen. It
 * reads the plan's product details, builds one set of billing flow parameters (taking the first
 * offer's token for subscriptions), and launches the flow through the billing manager's client.
 * Any other kind saves the image shown on the collection details screen; below Android 10 it first
 * checks write storage permission, and on newer devices it downloads directly. The target's type
 * must match the kind, or the cast throws.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import app.billing.BillingManager;
import app.collectiondetails.CancelDialogListener;
import app.collectiondetails.StoragePermissionDialogListener;
import model.BillingProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public PurchaseClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                BillingProduct plan = subscriptionActivity.selectedProduct;
                // With no selected plan, or a plan whose product details are not loaded, the click
                // does nothing.
                if (plan != null) {
                    ProductDetails productDetails = plan.productDetails;
                    if (productDetails != null) {
                        // The manager must be set by the time a plan with details is selected,
                        // because its client is read below with no null check.
                        BillingManager billingManager = subscriptionActivity.billingManager;
                        BillingClient billingClient;
                        // Both branches assign the client and the flow parameters, so the single
                        // launch call below serves either product type.
                        BillingFlowParams flowParams;
                        // "subs" products take the token from the first offer details entry; other
                        // types rely only on productDetails.getOneTimePurchaseOfferDetails().
                        if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
                            // This branch runs only when the type equals "subs". areEqual compares
                            // null safely, so a null type goes to the else branch.
                            List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                            ProductDetails.SubscriptionOfferDetails offerDetails;
                            String offerToken;
                            // Only the first offer is used. A missing list, entry or token leaves
                            // nothing to buy, and the click does nothing.
                            if (offerDetailsList != null && !offerDetailsList.isEmpty() && (offerDetails = (ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(0)) != null) {
                                offerToken = offerDetails.getOfferToken();
                            } else {
                                offerToken = null;
                            }
                            BillingFlowParams.ProductDetailsParams productParams;
                            if (offerToken != null) {
                                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                paramsBuilder.setOfferToken(offerToken);
                                // A non-null getOneTimePurchaseOfferDetails() overrides the token just copied from the offer
                                // details, so that token stands only when getOneTimePurchaseOfferDetails() is null.
                                paramsBuilder.setProductDetails(productDetails);
                                productParams = paramsBuilder.build();
                            } else {
                                return;
                            }
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            // The flow carries exactly one product. The single-element list is
                            // copied into a fresh ArrayList before it reaches the builder.
                            List list = CollectionsKt.listOf(productParams);
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(list));

                            flowParams = flowParamsBuilder.build();
                            // The client is read only after the parameters are built, so a missing
                            // offer token returns before the manager is touched.
                            billingClient = billingManager.billingClient;
                        } else {
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            // Here the token comes only from getOneTimePurchaseOfferDetails(). If it is null the token stays
                            // null and construction throws below.
                            paramsBuilder.setProductDetails(productDetails);
                            BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            List list = CollectionsKt.listOf(productParams);
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(list));

                            flowParams = flowParamsBuilder.build();
                            // This branch mirrors the subscription one, except that no offer token
                            // is set on the product parameters.
                            billingClient = billingManager.billingClient;
                        }

                        // Launches the billing flow for the selected plan; every outcome is logged and reported.
                        billingClient.launchBillingFlow(subscriptionActivity, flowParams);
                    }
                }
                return;
            default:
                CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) this.target;
                // WRITE_EXTERNAL_STORAGE is checked only below API 29. On 29 and above, the
                // download runs without asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Context context = collectionDetailsActivity;
                    if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // The two permission literals differ, so the result always comes from
                        // shouldShowRequestPermissionRationale.
                        boolean shouldShowRequestPermissionRationale = !BuildCompat.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE") ? false : ActivityCompat.shouldShowRequestPermissionRationale(collectionDetailsActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                        // A true rationale flag means the user has denied the permission before,
                        // so an explanatory dialog comes first. Its Allow button is wired to
                        // StoragePermissionDialogListener with this activity, and its Deny button
                        // to CancelDialogListener.
                        if (shouldShowRequestPermissionRationale) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getResources().getString(R.string.permission_required_title));
                            builder.setMessage(context.getResources().getString(R.string.permission_required_message));
                            // The dialog title, message and button labels all come from string
                            // resources through the activity context.
                            builder.setPositiveButton(context.getResources().getString(R.string.allow),
                                    new StoragePermissionDialogListener(collectionDetailsActivity));
                            builder.setNegativeButton(context.getResources().getString(R.string.deny),
                                    new CancelDialogListener());
                            builder.create().show();
                        } else {
                            // Request code 1 tags this request when the result returns to the
                            // activity's permission callback. The download is not started on this
                            // path.
                            ActivityCompat.requestPermissions(collectionDetailsActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        }
                    } else {
                        // With permission granted, the download starts here. currentImageUrl is
                        // null when no image is open, since the close handler clears it, and then
                        // nothing is downloaded.
                        String imageUrl = collectionDetailsActivity.currentImageUrl;
                        if (imageUrl != null) {
                            collectionDetailsActivity.downloadImage(imageUrl);
                            return;
                        }
                        return;
                    }
                } else {
                    // Same download path as the granted case above, with no permission step.
                    String imageUrl = collectionDetailsActivity.currentImageUrl;
                    if (imageUrl != null) {
                        collectionDetailsActivity.downloadImage(imageUrl);
                        return;
                    }
                    return;
                }
        }
    }
}
