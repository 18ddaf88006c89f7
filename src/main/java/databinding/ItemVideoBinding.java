/*
 * Typed access to one row of the video list, layout item_video: a thumbnail image, a title and a
 * description. inflate builds the row detached and can add it to a parent. bind looks up the three
 * children one by one and throws with the resource name of the first missing id, so each field of
 * a returned binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.zaltelio.finder.identifier.R;

/** Hand-written view binding of layout/item_video.xml (video row). */
public final class ItemVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivThumb;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ItemVideoBinding(ConstraintLayout root, ShapeableImageView ivThumb, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means bind always receives the row's own root,
        // never the parent.
        View view = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemVideoBinding bind(View view) {
        // Lookups run in the order ivThumb, tvDescription, tvTitle; the first null one ends the
        // method with its name in the message.
        ShapeableImageView ivThumb = view.findViewById(R.id.ivThumb);
        if (ivThumb == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivThumb));
        }
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvDescription));
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvTitle));
        }
        // The row root must be a ConstraintLayout or the cast throws.
        return new ItemVideoBinding((ConstraintLayout) view, ivThumb, tvDescription, tvTitle);
    }
}
