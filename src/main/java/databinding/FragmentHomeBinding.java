/*
 * Typed access to the views of layout home_fragment: the scan button and the toolbar. bind
 * requires both to exist and throws with the name of a missing one, so the returned binding has no
 * null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelio.finder.identifier.R;

/**
 * View binding of layout home_fragment (written by hand).
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton btnScan;
    public final Toolbar toolBar;

    public FragmentHomeBinding(ConstraintLayout rootView, ImageButton btnScan, Toolbar toolBar) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root; it is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        ImageButton btnScan = ViewBindings.findChildViewById(root, R.id.btnScan);
        Toolbar toolBar = ViewBindings.findChildViewById(root, R.id.toolBar);
        if (btnScan == null || toolBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(btnScan == null ? R.id.btnScan : R.id.toolBar));
        }
        // The root must be a ConstraintLayout or this cast throws.
        return new FragmentHomeBinding((ConstraintLayout) root, btnScan, toolBar);
    }
}
