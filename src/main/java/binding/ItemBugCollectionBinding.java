/*
 * Binds the views of one collection-list item. inflate inflates the layout and hands the result to
 * bind, which looks up the thumbnail, description and title views by id and keeps them together
 * with the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltelio.finder.identifier.R;

/** View binding of layout item_bug_collection (written by hand). */
public final class ItemBugCollectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivThumb;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ItemBugCollectionBinding(ConstraintLayout root, ShapeableImageView ivThumb, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBugCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the item, so
        // bind would cast the parent; passing false gives bind the item's own root.
        return bind(inflater.inflate(R.layout.item_bug_collection, parent, attachToParent));
    }

    public static ItemBugCollectionBinding bind(View view) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException; an id
        // missing from the layout leaves its field null instead of failing.
        return new ItemBugCollectionBinding((ConstraintLayout) view, view.findViewById(R.id.ivThumb), view.findViewById(R.id.tvDescription), view.findViewById(R.id.tvTitle));
    }
}
