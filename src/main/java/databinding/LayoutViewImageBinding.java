/*
 * Typed access to the views of layout layout_view_image: a zoomable image with close and download
 * buttons. ActivityCollectionDetailsBinding calls bind on the included view of this layout;
 * inflate builds the layout on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.otaliastudios.zoom.ZoomImageView;
import com.zaltelio.finder.identifier.R;

/** View binding of layout layout_view_image, the details screen's zoom viewer (written by hand). */
public final class LayoutViewImageBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the view it gets to FrameLayout.
     */
    public final FrameLayout root;
    public final Button btnClose;
    public final Button btnDownloadImage;
    public final ZoomImageView zoomImageView;

    public LayoutViewImageBinding(FrameLayout root, Button btnClose, Button btnDownloadImage, ZoomImageView zoomImageView) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDownloadImage = btnDownloadImage;
        this.zoomImageView = zoomImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutViewImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_view_image, parent, attachToParent));
    }

    public static LayoutViewImageBinding bind(View view) {
        // No null checks are made, so a missing child id leaves that field null.
        return new LayoutViewImageBinding((FrameLayout) view, view.findViewById(R.id.btnClose), view.findViewById(R.id.btnDownloadImage), view.findViewById(R.id.zoomImageView));
    }
}
