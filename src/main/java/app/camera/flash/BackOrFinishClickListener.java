/*
 * Click handler shared by two screens that picks its action from an int code. Code 0 treats the
 * held object as the camera screen and runs its back-press handling. Any other code treats it as
 * the video list screen and finishes it.
 */
package app.camera.flash;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;

import base.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrFinishClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every other value, negative or large, takes the finish branch.
     */
    public final int kind;
    public final ActivityHolder target;

    public BackOrFinishClickListener(ActivityHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
      ActivityHolder holder = this.target;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the holder is not a CameraActivity, so
                // kind and target must be paired when the listener is built.
                ComponentActivity cameraActivity = (CameraActivity) holder;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.onBackPressed();
                return;
            }
            default: {
                Activity videoListActivity = (VideoListActivity) holder;
                Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
                videoListActivity.finish();
                return;
            }
        }
    }
}
