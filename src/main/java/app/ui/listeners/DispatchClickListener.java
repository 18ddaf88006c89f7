package app.ui.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import databinding.ActivityCollectionDetailsBinding;

/**
 * One handler serves three targets. kind 0 returns from the subscription screen and kind 1 closes
 * the image viewer. Any other kind opens the dropdown of the target cast as AutoCompleteTextView (a
 * dropdown end icon), so the target's type must match the kind.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                subscriptionActivity.returnToCaller();
                return;
            case 1:
                CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) this.target;
                ActivityCollectionDetailsBinding activityCollectionDetailsBinding = collectionDetailsActivity.binding;
                if (activityCollectionDetailsBinding != null) {
                    View viewImageLayout = activityCollectionDetailsBinding.viewImageLayout;
                    // The layout is hidden, the flag cleared and the URL dropped together so a
                    // later save click finds no stale image. A null binding skips all of it.
                    viewImageLayout.setVisibility(View.GONE);
                    collectionDetailsActivity.isViewImageVisible = false;
                    collectionDetailsActivity.imageViewController.hide();
                    collectionDetailsActivity.currentImageUrl = null;
                }
                return;
            default:
                ((AutoCompleteTextView) this.target).showDropDown();
                return;
        }
    }
}
