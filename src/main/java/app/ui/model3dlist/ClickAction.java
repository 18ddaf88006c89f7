/*
 * Handles a click in one of two ways, picked by the type code given at construction. Type 0 closes
 * the list activity. Any other type toggles password masking on the clicked TextInputLayout's edit
 * text and keeps the cursor where it was.
 */
package app.ui.model3dlist;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
    public final int type;
    public final Object data;

    public ClickAction(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The type decides how data is cast: 0 expects the list activity and anything else expects
        // the TextInputLayout whose password toggle was tapped. A mismatched pair throws
        // ClassCastException.
        switch (type) {
            case 0: {
                Model3DListActivity activity = (Model3DListActivity) data;
                // The label names the captured activity, so a null here fails with a message that
                // names that capture.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                TextInputLayout inputLayout = (TextInputLayout) data;
                int selection;
                // With no edit text attached, the click does nothing.
                if (inputLayout.getEditText() != null) {
                    // The cursor end is read before the swap so it can be put back after it;
                    // Android returns -1 here when there is no selection, and the check below
                    // skips restoring that case.
                    selection = inputLayout.getEditText().getSelectionEnd();
                    // Masked text becomes plain (null method), and anything else becomes masked.
                    inputLayout.getEditText().setTransformationMethod(
                            inputLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod
                                    ? null : PasswordTransformationMethod.getInstance());
                    if (selection >= 0) {
                        inputLayout.getEditText().setSelection(selection);
                    }
                    inputLayout.refreshDrawableState();
                }

                break;
            }
        }
    }
}
