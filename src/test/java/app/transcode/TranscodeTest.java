/*
 * Runs Glide-based transcoding and GIF frame code under Robolectric, with every bitmap taken from
 * one BitmapPoolAdapter pool. A red bitmap is encoded to JPEG, and a DrawableTranscoder sends
 * bitmap drawables to that same encoder. TranscoderRegistry answers a Bitmap to Object lookup with
 * a UnitTranscoder, then returns the jpeg encoder once an entry for it is added.
 * GifFrameTransformation swaps a GIF's frame transformation and first frame.
 * BitmapDrawableCallback then reports the GIF's size and recycles that frame.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.image.transform.BitmapDrawableCallback;
import app.image.transform.GifFrameTransformation;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
    /**
     * Builds a square ARGB_8888 bitmap, size pixels on each side, filled with red so the encoder
     * has real pixels to work on.
     */
    private static Bitmap bitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void bitmapsBecomeJpegAndGifFramesAreTransformed() {
        Context context = RuntimeEnvironment.getApplication();
        // Glide's BitmapPoolAdapter keeps no bitmaps, so nothing is reused between the steps
        // below.
        BitmapPool pool = new BitmapPoolAdapter();
        BitmapToJpegTranscoder jpeg = new BitmapToJpegTranscoder();
        byte[] bytes = jpeg.transcode(BitmapResource.obtain(bitmap(16), pool), new Options()).get();
        // A JPEG stream starts with the SOI marker 0xFF 0xD8, so checking the first two bytes
        // shows the output is JPEG without decoding it.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);

        // Bitmap drawables go through the bitmap transcoder; other drawables give null.
        DrawableTranscoder drawables = new DrawableTranscoder(pool, jpeg, null);
        Resource out = drawables.transcode(new SimpleResource<Drawable>(new BitmapDrawable(context.getResources(), bitmap(8))), new Options());
        // The 8x8 drawable's output also has 0xD8 as its second byte, so it passed through jpeg.
        assertEquals((byte) 0xD8, ((byte[]) out.get())[1]);
        assertNull(drawables.transcode(new SimpleResource<Drawable>(new ColorDrawable(Color.RED)), new Options()));

        TranscoderRegistry registry = new TranscoderRegistry();
        // No entry has been added yet; for Bitmap to Object the registry gives a UnitTranscoder,
        // which in Glide returns its input unchanged.
        assertTrue(registry.getTranscoder(Bitmap.class, Object.class) instanceof UnitTranscoder);
        // The transcoders list is reachable from the test, so the entry goes straight into it. A
        // lookup for the exact Bitmap to byte[] pair then returns the same jpeg instance.
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, jpeg));
        assertSame(jpeg, registry.getTranscoder(Bitmap.class, byte[].class));

        // The GIF's frame goes through the wrapped transformation, which the GIF then keeps.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool), new GifHeader(), ByteBuffer.allocate(4096));
        // The GIF starts with a UnitTransformation and a 16x16 first frame, and its decoder reads
        // from a zero-filled 4096-byte buffer.
        GifDrawable gif = new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 16, 16, bitmap(16));
        final Bitmap shrunk = bitmap(8);
        // The transformation ignores its input and sizes and always returns shrunk, so the GIF's
        // first frame can later be matched by identity. updateDiskCacheKey adds nothing to the
        // key.
        Transformation<Bitmap> shrink = new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
                return shrunk;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }
        };
        Resource<GifDrawable> resource = new SimpleResource<>(gif);
        // transform hands back the same resource object, not a new one; the change is made on the
        // GIF held inside it.
        assertSame(resource, new GifFrameTransformation(shrink).transform(context, resource, 8, 8));
        assertSame(shrink, gif.getFrameTransformation());
        assertSame(shrunk, gif.getFirstFrame());

        // The size is the decoder's 4096 bytes plus the 8x8 frame's 256; recycling drops the frame.
        BitmapDrawableCallback callback = new BitmapDrawableCallback(gif);
        // The 256 is 8 × 8 pixels at 4 bytes each for ARGB_8888.
        assertEquals(4096 + 256, callback.getSize());
        callback.recycle();
        assertNull(gif.getFirstFrame());
    }
}
