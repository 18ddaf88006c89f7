/*
 * Dialog button handler on the camera screen that sends the user to the system settings page for a
 * fixed package name.
 */
package app.camera.flash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaltelio.finder.identifier.ui.camera.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsFromDialogListener implements DialogInterface.OnClickListener {
  public final CameraActivity activity;

  public OpenAppSettingsFromDialogListener(CameraActivity cameraActivity) {
    super();
    this.activity = cameraActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Context activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The Uri takes the form package:<name>, which is the scheme the app-details settings action
    // expects.
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + "com.zaltelio.finder.identifier"));
    intent.addCategory("android.intent.category.DEFAULT");
    // setFlags replaces any flags set before.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Launching goes through the activity context; the dialog is not dismissed or referenced here.
    activity.startActivity(intent);
  }
}
