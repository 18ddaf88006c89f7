package app.camera.flash;

import android.view.View;

import com.otaliastudios.cameraview.PictureResult;

import binding.CameraBinding;
import engine.CameraEngine;
import engine.TakePictureAction;
import intrinsics.Intrinsics;
import steps.Action;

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
    CameraBinding cameraBinding = binding;
    Intrinsics.checkNotNullParameter((Object)cameraBinding, "$this_run");
    final PictureResult.Stub stub = new PictureResult.Stub();
    final CameraEngine engine = cameraBinding.cameraView.J;
    // The metering flag is copied at click time, so later changes do not affect this capture.
    final boolean metering = engine.pictureMetering;
    final Action bind = Action.BIND;
    final TakePictureAction action = new TakePictureAction(engine, stub, metering);
    // Scheduled under the name "take picture" against Action.BIND.
    engine.orchestrator.schedule("take picture", bind, action);
  }
}
