/*
 * Dialog button handler that closes the camera screen it was built with, whichever button index is
 * passed.
 */
package app.camera.flash;

import android.app.Activity;
import android.content.DialogInterface;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
  public final CameraActivity activity;

  public FinishActivityClickListener(CameraActivity cameraActivity) {
    super();
    this.activity = cameraActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Activity activity = this.activity;
    // Throws before finishing if the listener was built with a null activity.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }
}
