/*
 * Dialog button handler that opens the system app-details settings page for a fixed package name,
 * starting it from the camera screen.
 */
package app.camera.flash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
  public final CameraActivity activity;

  public OpenAppSettingsClickListener(CameraActivity cameraActivity) {
    super();
    this.activity = cameraActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Context activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The package name is written into the Uri as a literal rather than taken from the context, so
    // the settings page shown is always for that name.
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + "com.zaltelio.finder.identifier"));
    intent.addCategory("android.intent.category.DEFAULT");
    // setFlags replaces any flags set before.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The dialog and the button index are ignored; only the stored activity is used to start the
    // page.
    activity.startActivity(intent);
  }
}
