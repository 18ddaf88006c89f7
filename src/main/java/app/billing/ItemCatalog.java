package app.billing;

import com.zaltelio.finder.identifier.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import model.BillingProduct;

/**
 * The paywall's catalogue: the plans sold (product id and type, 2 = subscription, 1 = in-app), in the order they are
 * listed, and the premium benefits shown above them (drawable and string resource ids).
 */
public final class ItemCatalog {
    public static final List<BillingProduct> products = Arrays.asList(
            new BillingProduct("premium_weekly", 2),
            new BillingProduct("premium_monthly", 2),
            new BillingProduct("premium_yearly", 2),
            new BillingProduct("premium_lifetime", 1));

    public static final List<Pair<Integer, Integer>> benefits = Arrays.asList(
            new Pair<>(R.drawable.ic_benefit_scan, R.string.benefit_unlimited_scans),
            new Pair<>(R.drawable.ic_benefit_no_ads, R.string.benefit_no_ads),
            new Pair<>(R.drawable.ic_benefit_models, R.string.benefit_models_videos));

    private ItemCatalog() {
    }
}
