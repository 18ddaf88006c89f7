/*
 * Click handler that opens the 3D model list screen for one Bug, passing the whole Bug as an
 * intent extra.
 */
package app.collectiondetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;

public final class OpenModel3DListClickListener implements View.OnClickListener {
    public final CollectionDetailsActivity activity;
    public final Bug bug;

    public OpenModel3DListClickListener(CollectionDetailsActivity activity, Bug bug) {
        this.activity = activity;
        // The Bug is fixed at construction, so the screen opens for the Bug that was bound when
        // the listener was set.
        this.bug = bug;
    }

    @Override
    public final void onClick(View it) {
        Context collectionDetailsActivity = this.activity;
        Intent intent = new Intent(collectionDetailsActivity, Model3DListActivity.class);
        // Model3DListActivity can only read the Bug back under this exact key.
        intent.putExtra("a163_mush_identifier.ui.collections.collectionDetails.model3dList.EXTRA_MUSHROOM", this.bug);
        collectionDetailsActivity.startActivity(intent);
    }
}
