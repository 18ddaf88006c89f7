/*
 * Routes a drawable resource by its runtime type to one of two delegate transcoders. The pool and
 * both delegates are stored as plain Object and cast only inside transcode, so a constructor
 * argument of the wrong type fails with ClassCastException at the first transcode call, not at
 * construction.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableTranscoder implements ResourceTranscoder {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;

    // Bitmap drawables and GIFs go to their own transcoders; other drawables are not supported.
    @Override
    public final Resource transcode(Resource resourceDrawable, Options options) {
        Drawable drawable = (Drawable) resourceDrawable.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap input = ((BitmapDrawable) drawable).getBitmap();
            // The bitmap is rewrapped as a pool-backed BitmapResource so the bitmap delegate
            // receives a Resource of Bitmap instead of the drawable resource it came from.
            Resource bitmapResource = BitmapResource.obtain(input, (BitmapPool) this.bitmapPool);
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) bitmapTranscoder).transcode(bitmapResource, options);
        } else if (!(drawable instanceof GifDrawable)) {
            // Callers must handle a null result for any drawable that is neither a BitmapDrawable
            // nor a GifDrawable.
            return null;
        } else {
            // The GIF path hands over the original drawable resource unchanged, with no
            // rewrapping.
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) gifTranscoder).transcode(resourceDrawable, options);
        }
    }

    public DrawableTranscoder(Object bitmapPool, Object bitmapTranscoder, Object gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }
}
