package base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;

/**
 * Result of CameraActivity's gallery pick: a picked image goes to the square crop like a captured
 * one; a cancelled pick changes nothing.
 */
public final class PickImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CameraActivity activity;

    public PickImageResultCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            Uri picked = data.getData();
            if (picked != null) {
                activity.launchUCrop(picked);
            }
        }
    }
}
