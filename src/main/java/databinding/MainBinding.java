/*
 * Typed access to the main screen's views in layout activity_main: a view pager, a bottom bar and
 * a banner container. inflate builds the tree detached and adds it to a parent only on request.
 * bind finds the three children and refuses to build a binding if any of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltelio.finder.identifier.R;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * View binding of activity_main (written by hand in the generated form).
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout bannerView;
    public final SmoothBottomBar bottomBar;
    public final ViewPager2 viewPager;

    public MainBinding(ConstraintLayout rootView, FrameLayout bannerView, SmoothBottomBar bottomBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the layout root whether or not it is then
        // added to the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View root) {
        FrameLayout bannerView = ViewBindings.findChildViewById(root, R.id.bannerView);
        SmoothBottomBar bottomBar = ViewBindings.findChildViewById(root, R.id.bottomBar);
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
        if (bannerView == null || bottomBar == null || viewPager == null) {
            // Unlike the other bindings, the message names only the layout, not which of the three
            // ids was missing.
            throw new NullPointerException("Missing required view in activity_main");
        }
        // The root must be a ConstraintLayout or the cast throws.
        return new MainBinding((ConstraintLayout) root, bannerView, bottomBar, viewPager);
    }
}
