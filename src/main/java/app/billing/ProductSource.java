/*
 * Supplies the configured product catalogue and a list of benefits.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import model.BillingProduct;

public interface ProductSource {

    List<BillingProduct> getProductDetails();

    ArrayList getBenefits();
}
