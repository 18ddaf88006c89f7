/*
 * Applies a bitmap transformation to a GIF by running it only on the GIF's first frame. The result
 * and the transformation are handed to the drawable, and the same GIF resource is returned.
 * Equality, hash code and disk cache key all come from the wrapped transformation, so two
 * instances that wrap equal transformations count as the same.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
    /**
     * Every call to transform and the key and equality methods delegate to this; the constructor
     * rejects null through checkNotNull.
     */
    public final Transformation<Bitmap> wrapped;

    public GifFrameTransformation(Transformation<Bitmap> transformationToBitmapWrap) {
        Preconditions.checkNotNull(transformationToBitmapWrap);
        this.wrapped = transformationToBitmapWrap;
    }

    @Override
    public final Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gif = resource.get();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap frame = gif.getFirstFrame();

        // The frame is wrapped with the app's shared bitmap pool so it can be passed as a
        // Resource, which the wrapped transformation expects as input.
        BitmapResource bitmapResource = new BitmapResource(frame, pool);
        Transformation<Bitmap> transformation = this.wrapped;
        Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);

        // recycle() is called on the wrapper only when a different resource came back, because the
        // returned resource is read right after.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap bitmap = transformed.get();
        // The transformation and its output bitmap are both stored on the drawable.
        gif.setFrameTransformation(transformation, bitmap);
        // The incoming resource is returned, not a new one.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        this.wrapped.updateDiskCacheKey(digest);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GifFrameTransformation) {
            return this.wrapped.equals(((GifFrameTransformation) other).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
