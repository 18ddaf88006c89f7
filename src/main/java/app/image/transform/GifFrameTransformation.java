package app.image.transform;

import android.graphics.Bitmap;

import androidx.navigation.t_2;

import app.image.transform.c_2;

import java.security.MessageDigest;

import v3.l_2;

import x3.w_2;

public final class GifFrameTransformation implements l_2<c_2> {
    public final l_2<Bitmap> wrapped;

    public GifFrameTransformation(l_2<Bitmap> transformationToBitmapWrap) {
        t_2.d(transformationToBitmapWrap);
        this.wrapped = transformationToBitmapWrap;
    }

    @Override
    public final w_2 b(com.bumptech.glide.e_2 context, w_2 resource, int outWidth, int outHeight) {
        // The GIF resource itself is returned unchanged. Only its current frame goes through the
        // wrapped transformation.
        c_2 gif = (c_2) resource.get();
        y3.d_2 pool = com.bumptech.glide.c_2.a(context).v;
        Bitmap frame = gif.v.a.l;

        e4.f_2 bitmapResource = new e4.f_2(frame, pool);
        l_2<Bitmap> transformation = this.wrapped;
        w_2 transformed = transformation.b(context, bitmapResource, outWidth, outHeight);

        // b is called on the wrapper only when a different resource came back, because the
        // returned resource is read right after.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.b();
        }

        Bitmap bitmap = (Bitmap) transformed.get();
        // The transformation and its result are stored in the GIF state so later frames can be
        // handled with them.
        gif.v.a.c(transformation, bitmap);
        return resource;
    }

    @Override
    public final void a(MessageDigest digest) {
        // The digest, equals and hashCode all delegate to wrapped, so wrappers around equal
        // transformations are interchangeable.
        this.wrapped.a(digest);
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
