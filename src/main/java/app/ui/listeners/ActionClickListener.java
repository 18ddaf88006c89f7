/*
 * Routes a click to one of two screens chosen by kind. Kind 0 treats the target as the
 * subscription activity and returns to its caller. Any other kind treats it as the collection
 * details activity and pushes a click event into its view model. The target's runtime type must
 * match the kind, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import collectiondetails.CollectionDetailsViewModel;

import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ActionClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero kind, such as 1 or 7, falls to the default branch.
        switch (this.kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                subscriptionActivity.returnToCaller();
                return;
            default:
                CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) this.target;
                CollectionDetailsViewModel viewModel = collectionDetailsActivity.viewModel;
                // While no view model is assigned yet, the click is dropped without effect.
                if (viewModel != null) {
                    viewModel.clickEvents.tryEmit(Unit.INSTANCE);
                    return;
                }
                return;
        }
    }
}
