/*
 * Bridges the collection details screen's image display to a Kotlin one-argument function. invoke
 * takes a URL, records it on the bound activity as currentImageUrl, and starts a Glide bitmap load
 * whose result goes to a ZoomImageTarget built from the activity's view binding and the activity
 * itself.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails;

import android.graphics.Bitmap;

import app.collectiondetails.ZoomImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import databinding.ActivityCollectionDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionCoverLoader extends FunctionReferenceImpl implements Function1 {
    public CollectionCoverLoader(CollectionDetailsActivity obj) {
        // Arity 1 and the showImage name and signature describe the bound method for Kotlin
        // reflection, and the activity passed in becomes the receiver.
        super(1, obj, CollectionDetailsActivity.class, "showImage", "showImage(Ljava/lang/String;)V", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails with ClassCastException here.
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(url, "p0");
        CollectionDetailsActivity collectionDetailsActivity = (CollectionDetailsActivity) this.receiver;
        ActivityCollectionDetailsBinding activityCollectionDetailsBinding = collectionDetailsActivity.binding;
        // With no binding, currentImageUrl stays unchanged, no load starts, and Unit is still returned.
        if (activityCollectionDetailsBinding != null) {
            // Set before the load starts, so it already names the requested URL while the bitmap
            // is still loading.
            collectionDetailsActivity.currentImageUrl = url;
            // Loads the given image as a bitmap into the details screen.
            RequestBuilder<Bitmap> request = Glide.with(collectionDetailsActivity).asBitmap().load(url);
            request.into(new ZoomImageTarget(activityCollectionDetailsBinding, collectionDetailsActivity));
        }
        return Unit.INSTANCE;
    }
}
