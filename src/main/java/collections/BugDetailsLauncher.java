/*
 * Deferred action that opens the collection details screen for one bug; it is passed as the
 * callback to the interstitial manager's show call. invoke builds an explicit intent from the
 * fragment's context, attaches the bug as an extra, and starts the activity from the fragment.
 */
package collections;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BugDetailsLauncher extends Lambda implements Function0 {

    public final CollectionsFragment fragment;

    public final Bug bug;


    @Override
    public final Object invoke() {
        final Fragment host = fragment;
        final Intent launchItem = new Intent(host.getContext(), CollectionDetailsActivity.class);
        // The bug travels under this fixed extra key, which the details activity has to read back
        // with the same key.
        launchItem.putExtra("a163_mush_identifier.ui.collections.collectionDetails.EXTRA_MUSHROOM", bug);
        host.startActivity(launchItem);
        return Unit.INSTANCE;
    }

    public BugDetailsLauncher(CollectionsFragment fragment, Bug bug) {
        super(0);
        this.fragment = fragment;
        this.bug = bug;
    }
}
