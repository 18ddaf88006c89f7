/*
 * Glide target that shows a loaded bitmap in the details screen's zoomable image view. When the
 * load finishes, onResourceReady sets the bitmap, resets the zoom, makes the image layout visible,
 * and marks it open on the activity before showing its controller.
 */
package app.collectiondetails;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.otaliastudios.zoom.ZoomImageView;

import databinding.ActivityCollectionDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomImageTarget extends CustomTarget<Bitmap> {
    public final CollectionDetailsActivity activity;
    public final ActivityCollectionDetailsBinding binding;

    /**
     * Holds the binding and activity of the same screen for as long as Glide keeps this target.
     */
    public ZoomImageTarget(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, CollectionDetailsActivity collectionDetailsActivity) {
        this.binding = activityCollectionDetailsBinding;
        this.activity = collectionDetailsActivity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The new bitmap replaces any earlier one, and the zoom reset below stops an earlier zoom
        // level from carrying over to it.
        this.binding.includeViewImageLayout.zoomImageView.setImageBitmap(resource);
        ZoomImageView zoomImageView = this.binding.includeViewImageLayout.zoomImageView;
        // reset the zoom engine to its base zoom level
        zoomImageView.zoomTo(1.0f, false);
        View viewImageLayout = this.binding.viewImageLayout;
        Intrinsics.checkNotNullExpressionValue(viewImageLayout, "viewImageLayout");
        // The layout is made visible before the controller is shown, so the image is on screen
        // when show() runs.
        viewImageLayout.setVisibility(View.VISIBLE);
        CollectionDetailsActivity collectionDetailsActivity = this.activity;
        // Marks the image layout as open before imageViewController.show() runs.
        collectionDetailsActivity.isViewImageVisible = true;
        collectionDetailsActivity.imageViewController.show();
    }

    /**
     * onLoadCleared does nothing here, so the zoom view keeps the last bitmap it got.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
