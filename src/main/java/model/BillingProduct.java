package model;

import com.android.billingclient.api.ProductDetails;

/**
 * A plan of the paywall: a catalogue product id and type (1 = in-app, 2 = subscription), the store's details once
 * queried, and whether it is the selected plan.
 */
public final class BillingProduct {
    public final String productId;
    public final int type;
    public ProductDetails productDetails;
    public boolean selected;

    public BillingProduct(String productId, int type) {
        this.productId = productId;
        this.type = type;
    }
}
