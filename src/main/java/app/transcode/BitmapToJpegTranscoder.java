/*
 * Compresses a bitmap resource into a byte-array resource using the format and quality fixed in
 * the constructor, JPEG at 100, then recycles the source bitmap.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public final class BitmapToJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resourceBitmap, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = resourceBitmap.get();
        bitmap.compress(this.compressFormat, this.quality, out);
        // Recycling is safe only after compress, because by then every byte has been copied into
        // out and the returned BytesResource no longer depends on the bitmap.
        resourceBitmap.recycle();
        return new BytesResource(out.toByteArray());
    }

    public BitmapToJpegTranscoder() {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }
}
