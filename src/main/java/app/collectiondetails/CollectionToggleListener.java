/*
 * Click handler that passes a press on to the details view model by emitting Unit on its
 * clickEvents flow. Nothing happens while the activity has no view model yet.
 */
package app.collectiondetails;

import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import collectiondetails.CollectionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionToggleListener implements View.OnClickListener {
    public final CollectionDetailsActivity activity;

    public CollectionToggleListener(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CollectionDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CollectionDetailsViewModel component = activity.viewModel;
        if (component != null) {
            // The result of tryEmit is ignored, so a click the flow cannot take without suspending
            // is lost.
            component.clickEvents.tryEmit(Unit.INSTANCE);
        }
    }
}
