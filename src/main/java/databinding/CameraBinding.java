/*
 * Typed access to the camera screen's views in layout activity_camera: the CameraView preview, the
 * capture, close, flash, flip and photos buttons, and the control containers. bind first checks
 * that every required id exists. It then looks each one up again to fill the constructor, so the
 * returned binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.zaltelio.finder.identifier.R;

/**
 * View binding of layout activity_camera (written by hand).
 */
public final class CameraBinding implements ViewBinding {
    /**
     * Root of the layout, cast from the view given to bind.
     */
    public final RelativeLayout rootView;
    public final CameraView cameraView;
    public final ConstraintLayout cslCaptures;
    public final ImageView imgCapture;
    public final ImageView imgClose;
    public final ImageView imgFlash;
    public final ImageView imgFlipCamera;
    public final ImageView imgPhotos;
    public final RelativeLayout rlControl;

    public CameraBinding(RelativeLayout rootView, CameraView cameraView, ConstraintLayout cslCaptures,
            ImageView imgCapture, ImageView imgClose, ImageView imgFlash, ImageView imgFlipCamera,
            ImageView imgPhotos, RelativeLayout rlControl) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.cslCaptures = cslCaptures;
        this.imgCapture = imgCapture;
        this.imgClose = imgClose;
        this.imgFlash = imgFlash;
        this.imgFlipCamera = imgFlipCamera;
        this.imgPhotos = imgPhotos;
        this.rlControl = rlControl;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraBinding bind(View root) {
        // Ids that must all be present; adding a view to the binding means adding its id here as
        // well as to the constructor call below.
        int[] ids = {R.id.cameraView, R.id.cslCaptures, R.id.imgCapture, R.id.imgClose, R.id.imgFlash,
                R.id.imgFlipCamera, R.id.imgPhotos, R.id.rlControl};
        for (int id : ids) {
            // The loop stops at the first missing id and reports its resource name; for example, a
            // layout lacking imgFlash fails there even if later ids are also absent.
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Each child is found a second time. The generic findChildViewById infers its type from
        // the constructor parameter, so a view of another class throws ClassCastException.
        return new CameraBinding((RelativeLayout) root, ViewBindings.findChildViewById(root, R.id.cameraView),
                ViewBindings.findChildViewById(root, R.id.cslCaptures), ViewBindings.findChildViewById(root, R.id.imgCapture),
                ViewBindings.findChildViewById(root, R.id.imgClose), ViewBindings.findChildViewById(root, R.id.imgFlash),
                ViewBindings.findChildViewById(root, R.id.imgFlipCamera), ViewBindings.findChildViewById(root, R.id.imgPhotos),
                ViewBindings.findChildViewById(root, R.id.rlControl));
    }
}
