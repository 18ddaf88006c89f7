/*
 * Click handler on the camera screen that opens the system image picker when all of the screen's
 * permissions are granted, and otherwise asks for them.
 */
package app.camera.flash;

import android.content.Intent;
import android.view.View;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PickImageClickListener implements View.OnClickListener {
  public final CameraActivity activity;

  public PickImageClickListener(CameraActivity cameraActivity) {
    super();
    this.activity = cameraActivity;
  }

  @Override
  public final void onClick(View view) {
    CameraActivity cameraActivity = activity;
    Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
    String[] permissions = cameraActivity.permissions;
    if (!cameraActivity.hasAllPermissions(permissions)) {
      // Request code 1002 is passed back to the activity's permission result callback, which lets
      // that callback tell this request apart from others.
      int n = 1002;
      ActivityCompat.requestPermissions(cameraActivity, permissions, n);
    } else {
      Intent intent = new Intent("android.intent.action.PICK").setType("image/*");
      cameraActivity.pickImageLauncher.launch(intent);
    }
  }
}
