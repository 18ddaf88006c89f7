package app.camera.flash;

import android.view.View;

import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Queues a capture on the engine's orchestrator instead of capturing directly.
 */
public final class TakePictureClickListener implements View.OnClickListener {
  public final CameraBinding binding;

  public TakePictureClickListener(CameraBinding cameraBinding) {
    super();
    this.binding = cameraBinding;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_run");
    // The view makes the PictureResult.Stub and hands it to its engine, which does the rest.
    // The metering flag is copied at click time, so later changes do not affect this capture.
    // Scheduled under the name "take picture" against Action.BIND.
    binding.cameraView.takePicture();
  }
}
