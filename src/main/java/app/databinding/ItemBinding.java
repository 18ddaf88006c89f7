/*
 * Binds the 3D model row layout by hand. inflate builds the view from item_3d_model and adds it to
 * the parent if asked. bind then looks up the thumbnail and title views and keeps them with the
 * root, which must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.zaltelio.finder.identifier.R;

/** Hand-written view binding of layout/item_3d_model.xml (3D model row). */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivThumb;
    public final TextView tvTitle;

    public ItemBinding(ConstraintLayout root, ShapeableImageView ivThumb, TextView tvTitle) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added with addView afterwards, so the inflater
        // returns the row itself rather than the parent, and bind receives the row.
        View view = inflater.inflate(R.layout.item_3d_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBinding bind(View view) {
        ShapeableImageView ivThumb = view.findViewById(R.id.ivThumb);
        // A missing view fails at once with its resource name, so a layout that loses an id is
        // reported at bind time rather than as a later null access.
        if (ivThumb == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivThumb));
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvTitle));
        }
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemBinding((ConstraintLayout) view, ivThumb, tvTitle);
    }
}
