package app.ui.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import databinding.ActivityCollectionDetailsBinding;

import kotlin.Unit;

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
        Unit unit;
        int kind = this.kind;
        Object abstractActivity = this.target;
        switch (kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) abstractActivity;
                subscriptionActivity.returnToCaller();
                return;
            case 1:
                CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) abstractActivity;
                ActivityCollectionDetailsBinding activityCollectionDetailsBinding = (ActivityCollectionDetailsBinding) collectionDetailsActivity.binding;
                if (activityCollectionDetailsBinding != null) {
                    View viewImageLayout = activityCollectionDetailsBinding.viewImageLayout;
                    // 8 is View.GONE. The layout is hidden, the flag cleared and the URL dropped
                    // together so a later save click finds no stale image. A null binding skips
                    // all of it.
                    viewImageLayout.setVisibility(8);
                    collectionDetailsActivity.isViewImageVisible = false;
                    collectionDetailsActivity.imageViewController.hide();
                    collectionDetailsActivity.currentImageUrl = null;
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    return;
                }
                return;
            default:
                ((AutoCompleteTextView) abstractActivity).showDropDown();
                return;
        }
    }
}
