package app.camera.flash;

import android.view.View;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.utils.MyPref;
import com.google.android.gms.internal.ads.ef;
import com.otaliastudios.cameraview.CameraView;

import binding.CameraBinding;
import capture.CameraSupport;
import app.util.FlowUtils;
import intrinsics.Intrinsics;
import model.Video;
import options.CameraFacing;
import app.videolist.VideoListAdapter;

/**
 * Shared listener. Kind 0: target is a CameraActivity and binding a CameraBinding, flipping the
 * camera. Other kinds: target is a VideoListAdapter and binding the clicked Video.
 */
public final class CameraClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object binding;

  public CameraClickListener(Object object, int n, Object object2) {
    kind = n;
    target = object;
    binding = object2;
  }

  @Override
  public final void onClick(View view) {
    int n = this.kind;
    Object object2 = this.binding;
    Object object = this.target;
    switch (n) {
      case 0: {
        CameraActivity activity = (CameraActivity) object;
        CameraBinding cameraBinding = (CameraBinding) object2;
        int n2 = CameraActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter((Object) activity, "this$0");
        Intrinsics.checkNotNullParameter(cameraBinding, "$this_run");
        CameraFacing facing = CameraFacing.FRONT;
        // Without a front camera the facing stays as is and a message is shown.
        if (CameraSupport.isFacingAvailable(facing)) {
          CameraView cameraView = cameraBinding.cameraView;
          int n3 = cameraView.J.facing.ordinal();
          // Ordinal 0 switches to FRONT and ordinal 1 to BACK; any other ordinal leaves facing
          // unchanged but still saves it.
          if (n3 != 0) {
            if (n3 == 1) {
              facing = CameraFacing.BACK;
              cameraView.setFacing(facing);
            }
          } else {
            cameraView.setFacing(facing);
          }
          CameraFacing currentFacing = cameraView.J.facing;
          MyPref pref = MyPref.INSTANCE;
          // The saved name is read back from the view after the switch.
          String name = cameraView.getFacing().name();
          pref.getClass();
          Intrinsics.checkNotNullParameter(name, "<set-?>");
          MyPref.cameraFacingDelegate.setValue(pref, MyPref.delegatedProperties[3], name);
          FlowUtils.launch(ef.j(activity), null, 0, new FlashSyncJob(cameraBinding, activity, null), 3);
        } else {
          ef.n(activity, R.string.front_camera_is_not_available);
        }
        return;
      }
      default: {
        VideoListAdapter adapter = (VideoListAdapter) object;
        Video video = (Video) object2;
        int n4 = VideoListAdapter.VideoViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
        Intrinsics.checkNotNullParameter(video, "$this_run");
        // Hands the clicked video to the adapter's onItemClick callback.
        adapter.onItemClick.invoke(video);
        return;
      }
    }
  }
}
