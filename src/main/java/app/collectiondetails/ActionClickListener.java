/*
 * Click handler that picks its action from an integer kind. Kind 0 treats the target as the
 * details activity and finishes it, and any other kind treats the target as an EditText and
 * empties its text.
 */
package app.collectiondetails;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only 0 has its own case, so every other value takes the
     * clear-text path.
     */
    public final int kind;
    /**
     * Cast only at click time, so its type must match kind: kind 0 with a non-activity target
     * throws ClassCastException on the click, not at construction.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Activity activity = (CollectionDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                // Any other kind expects the EditText of a clear-text button. With no field, the
                // click does nothing and the query is left as is.
                EditText inputView = (EditText) this.target;
                if (inputView != null) {
                    Editable text = inputView.getText();
                    if (text != null) {
                        text.clear();
                    }
                    return;
                }
                return;
        }
    }
}
