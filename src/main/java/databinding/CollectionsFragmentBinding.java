/*
 * Typed access to the views of layout collections_fragment: a toolbar, the collections list and an
 * empty-state label. inflate passes its arguments straight to LayoutInflater, and bind looks up
 * the three children without null checks, so an absent id leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltelio.finder.identifier.R;

/** View binding of layout collections_fragment (written by hand). */
public final class CollectionsFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvCollections;
    public final Toolbar toolBar;
    public final TextView tvEmpty;

    public CollectionsFragmentBinding(ConstraintLayout root, RecyclerView rvCollections, Toolbar toolBar, TextView tvEmpty) {
        this.root = root;
        this.rvCollections = rvCollections;
        this.toolBar = toolBar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CollectionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only this three-argument form exists, and the attach flag reaches LayoutInflater
        // unchanged.
        return bind(inflater.inflate(R.layout.collections_fragment, parent, attachToParent));
    }

    public static CollectionsFragmentBinding bind(View view) {
        // The root must be a ConstraintLayout or the cast throws.
        return new CollectionsFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.rvCollections), view.findViewById(R.id.toolBar), view.findViewById(R.id.tvEmpty));
    }
}
