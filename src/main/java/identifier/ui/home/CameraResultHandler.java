/*
 * Handles the result of the camera activity. When the result is RESULT_OK and carries an image
 * URI, it derives a file name for that URI and emits a pair of the name and a CameraImageSource
 * into the home view model's input flow. Content URIs take the name from the resolver's
 * display-name column, and file URIs take the last path segment. Any other scheme, an empty name
 * source or a failed lookup falls back to "image.jpg".
 */
package identifier.ui.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Pair;
import kotlin.Result;
import kotlin.io.CloseableKt;

import images.CameraImageSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.util.FlowUtils;

public final class CameraResultHandler implements ActivityResultCallback {
    public final HomeFragment fragment;

    public CameraResultHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        HomeFragment homeFragment = fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A cancelled result, a null intent or a missing URI extra sends nothing to the view model.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // A URI stored under any other extra key reads as null, so no image is emitted.
                Uri imageUri = (Uri) intent.getParcelableExtra("a163_mush_identifier.ui.camera.URI_KEY");
                if (imageUri != null) {
                    Context context = homeFragment.requireContext();
                    String scheme = imageUri.getScheme();
                    Object fileName = null;
                    if (scheme != null) {
                        if (scheme.equals("content")) {
                            // Read the display name of the picked content, a failure is kept as a Result.Failure
                            ContentResolver contentResolver = context.getContentResolver();
                            Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
                            Object displayName;
                            try {
                                // With a null projection the query returns every column, and the
                                // display name is then found by column name; any exception from
                                // the query or the reads below is caught and ends in the default
                                // name.
                                Cursor cursor = contentResolver.query(imageUri, null, null, null, null);
                                if (cursor == null) {
                                    displayName = null;
                                } else {
                                    try {
                                        int columnIndex = cursor.getColumnIndex("_display_name");
                                        // An empty cursor makes moveToFirst return false, so the
                                        // name stays null and the default is used later.
                                        displayName = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                                    } catch (Throwable e) {
                                        // The cursor is closed on the failing path too, with the
                                        // thrown error passed along, and then the error is
                                        // rethrown into the outer catch.
                                        CloseableKt.closeFinally(cursor, e);
                                        throw e;
                                    }
                                    CloseableKt.closeFinally(cursor, null);
                                }
                            } catch (Throwable e) {
                                displayName = FlowUtils.failure(e);
                            }
                            // A failure value is discarded here, which leaves fileName null so the
                            // default name applies.
                            if (!(displayName instanceof Result.Failure)) {
                                fileName = displayName;
                            }
                        } else if (scheme.equals("file")) {
                            String path = imageUri.getPath();
                            if (path != null && path.length() != 0) {
                                fileName = new File(path).getName();
                            }
                        }
                    }
                    if (fileName == null) {
                        fileName = "image.jpg";
                    }
                    // requireContext throws if the fragment is no longer attached when the result
                    // arrives.
                    CameraImageSource imageSource = new CameraImageSource(homeFragment.requireContext(), imageUri);
                    // With no view model, the image is dropped silently.
                    HomeViewModel homeViewModel = (HomeViewModel) homeFragment.viewModel;
                    if (homeViewModel != null) {
                        Pair pair = new Pair<>(fileName, imageSource);
                        // tryEmit does not suspend, and its boolean result is ignored, so an
                        // emission the flow refuses is not retried.
                        homeViewModel.getInputFlow().tryEmit(pair);
                    }
                }
            }
        }
    }
}
