/*
 * Click handler that switches on an int code. Code 0 flips the camera between its front and back
 * lenses, saves the new facing in preferences and starts a job that syncs the flash. Any other
 * code passes a video item click on to the list adapter's callback. Because target and binding are
 * untyped, what they must hold depends on the code.
 */
package app.camera.flash;

import android.view.View;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.utils.MyPref;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import databinding.CameraBinding;
import app.util.FlowUtils;
import kotlin.jvm.internal.Intrinsics;
import model.Video;
import app.videolist.VideoListAdapter;

public final class CameraClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  /**
   * Holds the CameraBinding for code 0 and the Video for other codes; a mismatched pair fails at
   * the casts below.
   */
  public final Object binding;

  public CameraClickListener(Object target, int kind, Object binding) {
    this.kind = kind;
    this.target = target;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        CameraActivity activity = (CameraActivity) target;
        CameraBinding cameraBinding = (CameraBinding) binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cameraBinding, "$this_run");
        Facing facing = Facing.FRONT;
        // The whole toggle depends on a front camera existing; without one the user only gets a
        // short toast, and nothing is switched or stored.
        if (CameraUtils.hasCameraFacing(activity, facing)) {
          CameraView cameraView = cameraBinding.cameraView;
          // Ordinal 0 makes the view face FRONT and ordinal 1 makes it face BACK; any other
          // ordinal leaves the facing as it was.
          int facingOrdinal = cameraView.getFacing().ordinal();
          if (facingOrdinal != 0) {
            if (facingOrdinal == 1) {
              facing = Facing.BACK;
              cameraView.setFacing(facing);
            }
          } else {
            cameraView.setFacing(facing);
          }
          MyPref pref = MyPref.INSTANCE;
          // The name is read back from the view after the switch, so the stored preference matches
          // the facing the view now holds.
          String name = cameraView.getFacing().name();
          pref.getClass();
          Intrinsics.checkNotNullParameter(name, "<set-?>");
          // Writes through the facing delegate, passing entry 3 of the property table as the
          // property descriptor.
          MyPref.cameraFacingDelegate.setValue(pref, MyPref.delegatedProperties[3], name);
          // The job runs in the activity's lifecycle scope, so it is cancelled when the activity
          // is destroyed.
          FlowUtils.startCoroutineWithDefaults(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new FlashSyncJob(cameraBinding, activity), 3);
        } else {
          Toast.makeText(activity, R.string.front_camera_is_not_available, Toast.LENGTH_SHORT).show();
        }
        return;
      }
      default: {
        VideoListAdapter adapter = (VideoListAdapter) target;
        Video video = (Video) binding;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(video, "$this_run");
        // Hands the bound item to the adapter's click callback; list items get no other handling
        // here.
        adapter.onItemClick.invoke(video);
        return;
      }
    }
  }
}
