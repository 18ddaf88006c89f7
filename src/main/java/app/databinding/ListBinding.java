/*
 * Binds the 3D model list screen by hand. inflate builds activity_model_3d_list and can add it to
 * a parent. bind then finds the banner slot, the back button, the results list and the empty-state
 * label, and throws if any of them is absent. Each field is set once in the constructor, so a
 * binding keeps referring to the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zaltelio.finder.identifier.R;

/** Hand-written view binding of layout/activity_model_3d_list.xml (3D model list). */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerView;
    public final ImageButton btnBack;
    public final RecyclerView rvResults;
    /** The tvEmpty label, shown when there is nothing to list. */
    public final TextView emptyView;

    public ListBinding(ConstraintLayout root, FrameLayout bannerView, ImageButton btnBack, RecyclerView rvResults, TextView tvEmpty) {
        this.root = root;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.rvResults = rvResults;
        // The layout id tvEmpty is exposed under the field name emptyView.
        this.emptyView = tvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the screen root and not the
        // parent; attaching, if asked for, is done next through addView.
        View view = inflater.inflate(R.layout.activity_model_3d_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListBinding bind(View view) {
        // The lookups run in field order and stop at the first missing id, so when several views
        // are absent the exception names only the first one.
        FrameLayout bannerView = view.findViewById(R.id.bannerView);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bannerView));
        }
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnBack));
        }
        RecyclerView rvResults = view.findViewById(R.id.rvResults);
        if (rvResults == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rvResults));
        }
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvEmpty));
        }
        // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
        return new ListBinding((ConstraintLayout) view, bannerView, btnBack, rvResults, tvEmpty);
    }
}
