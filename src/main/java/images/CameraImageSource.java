package images;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body of a picked or captured image: streams the content of the Uri when the request is
 * written, so the image is never held in memory as a whole.
 */
public final class CameraImageSource extends RequestBody {
    public final Context context;
    public final Uri uri;

    public CameraImageSource(Context context, Uri uri) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.uri = uri;
    }

    @Override
    public MediaType contentType() {
        String type = null;
        try {
            type = context.getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
            // No provider answers for this Uri; the JPEG default below is used.
        }
        return MediaType.parse(type != null ? type : "image/jpeg");
    }

    @Override
    public long contentLength() {
        // Unknown: the body is sent as it is read.
        return -1L;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        InputStream input = resolver.openInputStream(uri);
        if (input == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        try (Source source = Okio.source(input)) {
            sink.writeAll(source);
        }
    }
}
