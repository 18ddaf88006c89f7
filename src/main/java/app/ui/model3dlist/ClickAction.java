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
        // v_2. A mismatched pair throws ClassCastException.
        // (v_2: the TextInputLayout whose password toggle was tapped.)
        switch (type) {
            case 0: {
                Model3DListActivity this$0 = (Model3DListActivity) data;
                int i = Model3DListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            }
            default: {
                TextInputLayout this$0 = (TextInputLayout) data;
                int selection;
                if (this$0.getEditText() != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards. A negative value means there is none, so nothing is
                    // restored.
                    selection = this$0.getEditText().getSelectionEnd();
                    // Toggles masking: a password field becomes plain text, and anything else
                    // becomes masked.
                    this$0.getEditText().setTransformationMethod(
                            this$0.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod
                                    ? null : PasswordTransformationMethod.getInstance());
                    if (selection >= 0) {
                        this$0.getEditText().setSelection(selection);
                    }
                    this$0.refreshDrawableState();
                }

                break;
            }
        }
    }
}
