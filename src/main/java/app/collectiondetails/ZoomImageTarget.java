package app.collectiondetails;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.otaliastudios.zoom.ZoomImageView;

import databinding.ActivityCollectionDetailsBinding;
import n4.c_2;
import qb.e_2;
import wd.i_2;

/**
 * Receives the loaded bitmap and shows it in the zoom view inside viewImageLayout.
 */
public final class ZoomImageTarget extends c_2<Bitmap> {
    public final CollectionDetailsActivity activity;
    public final ActivityCollectionDetailsBinding binding;

    public ZoomImageTarget(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, CollectionDetailsActivity collectionDetailsActivity) {
        this.binding = activityCollectionDetailsBinding;
        this.activity = collectionDetailsActivity;
    }

    @Override
    public final void a(Object obj) {
        Bitmap resource = (Bitmap) obj;
        this.binding.viewImageBinding.zoomImageView.setImageBitmap(resource);
        ZoomImageView zoomImageView = this.binding.viewImageBinding.zoomImageView;
        // reset the zoom engine to its base zoom level
        e_2 engine = zoomImageView.v;
        engine.c(engine.h.c * 1.0f, false);
        // The layout is made visible only after the bitmap is set and the zoom is reset. It
        // therefore does not appear with the previous image or zoom.
        View viewImageLayout = this.binding.viewImageLayout;
        i_2.e(viewImageLayout, "viewImageLayout");
        viewImageLayout.setVisibility(0);
        CollectionDetailsActivity collectionDetailsActivity = this.activity;
        int defaultStatus = CollectionDetailsActivity.DEFAULT_STATUS;
        // Marks the image layout as open before imageViewController.g() runs.
        collectionDetailsActivity.isViewImageVisible = true;
        collectionDetailsActivity.imageViewController.g();
    }

    /**
     * h does nothing here, so the zoom view keeps the last bitmap it got.
     */
    @Override
    public final void h(Drawable drawable) {
    }
}
