/*
 * Typed access to the views of layout activity_detect_results: a back button, a banner container
 * and the results list. inflate builds the tree detached and adds it to the parent only on
 * request. bind finds all three children first and throws if any is missing, so a returned binding
 * has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelio.finder.identifier.R;

/**
 * View binding of layout activity_detect_results (written by hand).
 */
public final class DetectResultsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout bannerView;
    public final ImageButton btnBack;
    public final RecyclerView rvResults;

    public DetectResultsBinding(ConstraintLayout rootView, FrameLayout bannerView, ImageButton btnBack, RecyclerView rvResults) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.rvResults = rvResults;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetectResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetectResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detect_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetectResultsBinding bind(View root) {
        // All three lookups happen before the check, so the error path can pick which id to name.
        FrameLayout bannerView = ViewBindings.findChildViewById(root, R.id.bannerView);
        ImageButton btnBack = ViewBindings.findChildViewById(root, R.id.btnBack);
        RecyclerView rvResults = ViewBindings.findChildViewById(root, R.id.rvResults);
        if (bannerView == null || btnBack == null || rvResults == null) {
            // Picks the first missing id in the order bannerView, btnBack, rvResults; for example,
            // with btnBack and rvResults both null, the message names btnBack.
            int id = bannerView == null ? R.id.bannerView : btnBack == null ? R.id.btnBack : R.id.rvResults;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root cast assumes a ConstraintLayout at the top of the layout.
        return new DetectResultsBinding((ConstraintLayout) root, bannerView, btnBack, rvResults);
    }
}
