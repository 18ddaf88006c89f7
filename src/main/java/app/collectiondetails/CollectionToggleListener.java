package app.collectiondetails;

import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import kd.k_2;
import wd.i_2;

/**
 * Forwards the click to the activity's component as an event instead of acting on it here.
 */
public final class CollectionToggleListener implements View.OnClickListener {
    public final CollectionDetailsActivity activity;

    public CollectionToggleListener(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int outOfStorage = CollectionDetailsActivity.DEFAULT_STATUS;
        CollectionDetailsActivity activity = this.activity;
        i_2.f(activity, "this$0");
        CollectionDetailsComponent component = (CollectionDetailsComponent) activity.component;
        // The component may not be set yet; clicks before then are dropped.
        if (component != null) {
            component.clickEvents.emit(k_2.a);
        }
    }
}
