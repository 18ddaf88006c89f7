package app.camera.flash;

import android.view.View;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.utils.MyPref;
import com.google.android.gms.internal.ads.ef;
import com.otaliastudios.cameraview.CameraView;

import binding.CameraBinding;
import intrinsics.Intrinsics;
import options.CameraFacing;
import options.FlashMode;

/**
 * Switches flash between ON and OFF, only on the back camera of a device with flash hardware.
 */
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
    if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
      CameraView cameraView = binding.cameraView;
      if (cameraView.getFacing() == CameraFacing.BACK) {
        // Any mode other than ON becomes ON.
        if (cameraView.getFlash() == FlashMode.ON) {
          cameraView.setFlash(FlashMode.OFF);
        } else {
          cameraView.setFlash(FlashMode.ON);
        }
        MyPref pref = MyPref.INSTANCE;
        // The stored name is read from the view after the change, then the icon is refreshed.
        String name = cameraView.getFlash().name();
        pref.getClass();
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        MyPref.flashModeDelegate.setValue(pref, MyPref.delegatedProperties[2], name);
        activity.updateFlashIcon();
        return;
      }
    }
    // Reached both without flash hardware and on a non-back camera; one message covers both.
    ef.n(activity, R.string.flash_is_not_available);
  }
}
