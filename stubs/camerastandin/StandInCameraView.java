// Stand-in for the camera DEVICE under the real otaliastudios CameraView (no camera can be opened
// under Robolectric: the Camera1 engine fails to connect and no preview surface ever appears). When
// running under Robolectric, this CameraView gets a plain preview (a grey view that reports its
// size as the surface) and a Camera1Engine whose device steps only are replaced: open/bind/preview
// succeed without hardware, flash is just remembered, and a capture delivers a JPEG of a plain grey
// frame through the engine's own result path (onPictureResult -> CameraView's callbacks ->
// CameraListener.onPictureTaken on the main thread). Everything else (open/close, state machine,
// facing, takePicture scheduling, listeners) is the real library. Outside Robolectric (a real
// device) the view is the plain CameraView.
package camerastandin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.engine.Camera1Engine;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.preview.CameraPreview;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class StandInCameraView extends CameraView {
    /** Size and colour of the plain frame a capture delivers. */
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    public static final int FRAME_COLOR = Color.rgb(128, 128, 128);

    public StandInCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean noDevice() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    protected CameraEngine instantiateCameraEngine(Engine engine, CameraEngine.Callback callback) {
        return noDevice() ? new PlainEngine(callback) : super.instantiateCameraEngine(engine, callback);
    }

    @Override
    protected CameraPreview instantiatePreview(Preview preview, Context context, ViewGroup container) {
        return noDevice() ? new PlainPreview(context, container) : super.instantiatePreview(preview, context, container);
    }

    /** A plain view as preview; its laid-out size is the preview surface. */
    static final class PlainPreview extends CameraPreview<View, View> {
        PlainPreview(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected View onCreateView(Context context, ViewGroup parent) {
            View view = new View(context);
            view.setBackgroundColor(FRAME_COLOR);
            parent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l > 0 && b - t > 0 && !hasSurface()) {
                    dispatchOnSurfaceAvailable(r - l, b - t);
                }
            });
            return view;
        }

        @Override
        public View getRootView() {
            return getView();
        }

        @Override
        public View getOutput() {
            return getView();
        }

        @Override
        public Class<View> getOutputClass() {
            return View.class;
        }
    }

    /** The real Camera1 engine with the device steps replaced. */
    static final class PlainEngine extends Camera1Engine {
        PlainEngine(CameraEngine.Callback callback) {
            super(callback);
        }

        @Override
        protected boolean collectCameraInfo(Facing facing) {
            getAngles().setSensorOffset(facing, 0);
            return true;
        }

        @Override
        protected Task<CameraOptions> onStartEngine() {
            mCameraOptions = new CameraOptions() {
                {
                    supportedFacing.addAll(Arrays.asList(Facing.BACK, Facing.FRONT));
                    supportedFlash.addAll(Arrays.asList(Flash.OFF, Flash.ON, Flash.AUTO, Flash.TORCH));
                    supportedPictureFormats.add(PictureFormat.JPEG);
                    supportedPictureSizes.add(new Size(FRAME_WIDTH, FRAME_HEIGHT));
                }
            };
            return Tasks.forResult(mCameraOptions);
        }

        @Override
        protected Task<Void> onStartBind() {
            mCaptureSize = new Size(FRAME_WIDTH, FRAME_HEIGHT);
            mPreviewStreamSize = mCaptureSize;
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStartPreview() {
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStopPreview() {
            return Tasks.forResult(null);
        }

        @Override
        protected Task<Void> onStopBind() {
            return Tasks.forResult(null);
        }

        @Override
        public void setFlash(Flash flash) {
            mFlash = flash;
        }

        @Override
        protected void onTakePicture(PictureResult.Stub stub, boolean doMetering) {
            Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            frame.eraseColor(FRAME_COLOR);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            stub.data = jpeg.toByteArray();
            stub.size = mCaptureSize;
            stub.rotation = 0;
            onPictureResult(stub, null);
        }
    }
}
