/*
 * Starts the detail screen for one tapped Bug when invoked with no arguments, as a Function0
 * callback. It builds an explicit intent from the held activity, attaches the bug and returns
 * Unit, because a Kotlin Function0 must return a value.
 */
package detectresults;

import android.app.Activity;
import android.content.Intent;

import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the interstitial for a tapped result: opens the bug's details.
 */
public final class ResultClickObserver extends Lambda implements Function0 {
    public final Activity activity;
    public final Bug bug;

    public ResultClickObserver(Activity activity, Bug bug) {
        super(0);
        this.activity = activity;
        this.bug = bug;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(activity, CollectionDetailsActivity.class);
        // CollectionDetailsActivity reads the bug under this key.
        intent.putExtra("a163_mush_identifier.ui.collections.collectionDetails.EXTRA_MUSHROOM", bug);
        // The held activity launches the details, so the new screen stacks above it.
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
