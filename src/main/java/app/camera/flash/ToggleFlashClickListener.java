/*
 * Click handler on the camera screen that flips the flash between ON and OFF, stores the new mode
 * in preferences and refreshes the flash icon. It acts only when the device reports a flash and
 * the view faces back; otherwise it shows a short toast.
 */
package app.camera.flash;

import android.view.View;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.utils.MyPref;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFlashClickListener implements View.OnClickListener {
  public final CameraActivity activity;
  public final CameraBinding binding;

  public ToggleFlashClickListener(CameraActivity cameraActivity, CameraBinding cameraBinding) {
    super();
    this.activity = cameraActivity;
    this.binding = cameraBinding;
  }

  @Override
  public final void onClick(View view) {
    CameraActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    CameraBinding binding = this.binding;
    Intrinsics.checkNotNullParameter(binding, "$this_run");
    // Both checks must pass; a device that has a flash but is on the front lens gets the same
    // toast as a device without one.
    if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
      CameraView cameraView = binding.cameraView;
      if (cameraView.getFacing() == Facing.BACK) {
        // Any mode other than ON becomes ON, so repeated taps settle into an ON and OFF cycle.
        if (cameraView.getFlash() == Flash.ON) {
          cameraView.setFlash(Flash.OFF);
        } else {
          cameraView.setFlash(Flash.ON);
        }
        MyPref pref = MyPref.INSTANCE;
        // The mode is read back from the view, so the saved value is the one the view holds after
        // setFlash.
        String name = cameraView.getFlash().name();
        pref.getClass();
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        // Entry 2 of the property table is passed as the descriptor for this delegate write.
        MyPref.flashModeDelegate.setValue(pref, MyPref.delegatedProperties[2], name);
        // The icon is refreshed only after the preference has been written.
        activity.updateFlashIcon();
        return;
      }
    }
    Toast.makeText(activity, R.string.flash_is_not_available, Toast.LENGTH_SHORT).show();
  }
}
