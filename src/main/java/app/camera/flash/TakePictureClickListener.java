package app.camera.flash;

import android.view.View;

import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes a full picture; the result reaches SavePictureCallback.
 */
public final class TakePictureClickListener implements View.OnClickListener {
  public final CameraBinding binding;

  public TakePictureClickListener(CameraBinding cameraBinding) {
    super();
    this.binding = cameraBinding;
  }

  @Override
  public final void onClick(View view) {
    CameraBinding cameraBinding = binding;
    Intrinsics.checkNotNullParameter((Object)cameraBinding, "$this_run");
    // The view schedules the capture on its engine ("take picture", once the camera is bound).
    cameraBinding.cameraView.takePicture();
  }
}
