/*
 * Shows the paywall plans in a RecyclerView. submitList copies the products into items and redraws
 * every row. Each row is inflated from item_product and bound with a title, a price text and a
 * background color that follows the plan's selection. A tap passes the current BillingProduct and
 * its adapter position to onProductClick. Until a product's Play Billing details arrive, its row
 * shows the product id and a loading text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.zaltelio.finder.identifier.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import model.BillingProduct;

/**
 * The paywall's plan list: one row per plan (title and price), the selected plan highlighted; a tap reports the plan
 * and its position.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.PlanHolder> {
    public final Context context;
    public final Function2 onProductClick;
    public final List<BillingProduct> items = new ArrayList<>();

    public ProductAdapter(Context context, Function2 onProductClick) {
        this.context = context;
        this.onProductClick = onProductClick;
    }

    /** The list is copied, so a list changed in place and submitted again is still redrawn. */
    public final void submitList(List<BillingProduct> products) {
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        BillingProduct product = items.get(position);
        ProductDetails details = product.productDetails;
        // Without ProductDetails the title falls back to the raw product id, e.g. premium_weekly.
        holder.tvPlanTitle.setText(details != null ? details.getTitle() : product.productId);
        holder.tvPlanPrice.setText(price(details));
        // The selected state and the background color both come from product.selected, so a change
        // of selection shows only after the list is submitted again.
        holder.itemView.setSelected(product.selected);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                product.selected ? R.color.paywall_plan_selected : R.color.paywall_plan_normal));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows can
            // move. NO_POSITION means the row is not currently placed, and such a tap is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                onProductClick.invoke(items.get(index), index);
            }
        });
    }

    /**
     * One-time products show their offer's formatted price. Subscriptions show the first pricing
     * phase of the first offer plus a suffix taken from its ISO 8601 billing period. Missing
     * details, no offers or no phases all give the loading text.
     */
    private String price(ProductDetails details) {
        if (details == null) {
            return context.getString(R.string.paywall_price_loading);
        }
        if (details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty() || offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            return context.getString(R.string.paywall_price_loading);
        }
        ProductDetails.PricingPhase phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
        String period = phase.getBillingPeriod();
        // Only P1W, P1M and P1Y get a suffix: "$4.99" with period P1M gives "$4.99 / month", while
        // any other period, such as P3M, gives the bare price.
        String per = "P1W".equals(period) ? " / week" : "P1M".equals(period) ? " / month" : "P1Y".equals(period) ? " / year" : "";
        return phase.getFormattedPrice() + per;
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final TextView tvPlanTitle;
        public final TextView tvPlanPrice;

        public PlanHolder(View itemView) {
            super(itemView);
            tvPlanTitle = itemView.findViewById(R.id.tvPlanTitle);
            tvPlanPrice = itemView.findViewById(R.id.tvPlanPrice);
        }
    }
}
