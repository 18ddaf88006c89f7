/*
 * Camera listener that stores each captured picture and then hands it to the camera screen's
 * cropping step. On Android 10 and later it inserts a MediaStore row under Pictures and writes
 * through the content resolver. On older versions it writes a file into the app's external files
 * Pictures folder. Cropping starts only when a Uri was obtained.
 */
package app.camera.flash;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SavePictureCallback extends CameraListener {

    public final CameraActivity activity;
    public final CameraBinding binding;

    public SavePictureCallback(CameraActivity cameraActivity, CameraBinding cameraBinding) {
        super();
        activity = cameraActivity;
        binding = cameraBinding;
    }

    @Override
    public final void onCameraError(CameraException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // After a capture error the camera view is opened again.
        // An unrecoverable error (no camera connection or preview) is not retried, or open and
        // error would follow each other forever.
        if (!exception.isUnrecoverable()) {
            binding.cameraView.open();
        }
    }

    @Override
    public final void onPictureTaken(PictureResult result) {
        try {
            // The captured bytes are stored unchanged; nothing is decoded or resized first.
            byte[] jpeg = result.getData();
            Intrinsics.checkNotNullExpressionValue(jpeg, "result.data");
            CameraActivity context = activity;
            Uri uri = null;
            OutputStream openOutputStream;
            Intrinsics.checkNotNullParameter(context, "context");
            String folderName = Environment.DIRECTORY_PICTURES;
            // The name comes from the current time in milliseconds, so a clock reading of 1234
            // gives 1234.jpg, and two captures in the same millisecond get the same name.
            String fileName = System.currentTimeMillis() + ".jpg";
            // From Android 10 (Q) on, the image goes through MediaStore instead of a direct file
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // The keys are the MediaStore column names for display name, MIME type and
                // relative path; the trailing slash makes the path a folder, as in Pictures/.
                values.put("_display_name", fileName);
                values.put("mime_type", "image/jpeg");
                values.put("relative_path", folderName + "/");
                // insert returns null when no row can be created; in that case no stream is opened
                // and uri stays null.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    openOutputStream = contentResolver.openOutputStream(uri);
                } else {
                    openOutputStream = null;
                }
                // A null stream skips the write, but uri may still hold the inserted row.
                if (openOutputStream != null) {
                    try {
                        // On a write error the stream is still flushed and closed, but the broken
                        // image is not passed on to cropping.
                        openOutputStream.write(jpeg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // If flush or close throws here, the exception escapes to the outer catch.
                        openOutputStream.flush();
                        openOutputStream.close();
                    }
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(folderName, "folderName");
                // getExternalFilesDir returns null when shared storage is not available; dirReady
                // then stays false and nothing is written.
                File filesDir = context.getExternalFilesDir(folderName);
                boolean dirReady = false;
                if (filesDir != null) {
                    if (filesDir.exists()) {
                        dirReady = true;
                    } else {
                        // mkdir creates only the last path segment, so if a parent is missing it
                        // returns false and the save is skipped.
                        dirReady = filesDir.mkdir();
                    }
                }
                if (dirReady) {
                    File file = new File(context.getExternalFilesDir(folderName), fileName);
                    // FileOutputStream creates the file at that path, or truncates it if it
                    // already exists.
                    openOutputStream = new FileOutputStream(file.getPath());
                    try {
                        openOutputStream.write(jpeg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        openOutputStream.flush();
                        openOutputStream.close();
                    }
                    // uri is set only after a successful write, as a file Uri.
                    uri = Uri.fromFile(file);
                }
            }
            // A null uri means nothing usable was stored, so cropping is not started.
            if (uri != null) {
                context.launchUCrop(uri);
            }
        } catch (Throwable thrown) {
            // The overridden method cannot declare checked exceptions, so checked exceptions from
            // the stream calls are rethrown as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; this method
        // never returns normally.
        throw (T) thrown;
    }
}
