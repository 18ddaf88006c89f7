/*
 * Runs a camera capture screen that ends by handing a cropped image Uri back to whoever started
 * it. onStart checks for camera hardware and for all runtime permissions. It opens the CameraView
 * when every permission is held and requests them otherwise, and onStop closes the view again.
 * initViews restores the saved facing and flash mode from MyPref, pads the controls for the system
 * bars and attaches click and camera listeners. launchUCrop sends a source image to the uCrop
 * screen for a square crop, and onActivityResult puts the resulting Uri into the activity result
 * and finishes. Denied permissions lead to a dialog offering the app settings.
 */
package com.zaltelio.finder.identifier.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ActivityHolder;
import base.PickImageResultCallback;

import app.camera.flash.BackOrFinishClickListener;
import app.camera.flash.CameraClickListener;
import app.camera.flash.CameraDependencies;
import app.camera.flash.FinishActivityClickListener;
import app.camera.flash.OpenAppSettingsClickListener;
import app.camera.flash.OpenAppSettingsFromDialogListener;
import app.camera.flash.PickImageClickListener;
import app.camera.flash.SavePictureCallback;
import app.camera.flash.TakePictureClickListener;
import app.camera.flash.ToggleFlashClickListener;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.utils.MyPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import databinding.CameraBinding;

import java.io.File;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CameraActivity extends ActivityHolder {
    /**
     * Request code for the camera permission request made in onStart; onRequestPermissionsResult
     * uses it to open the camera once the permissions are granted.
     */
    private static final int CAMERA_REQUEST = 1001;
    /**
     * Request code whose result, once every permission is held, opens the system image picker.
     */
    private static final int PICK_IMAGE_REQUEST = 1002;

    public final String[] permissions;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED; results go to PickImageResultCallback.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher;

    public CameraActivity() {
        String[] legacyPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        String[] mediaPermissions = {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
        // On Android 13 (TIRAMISU) and later, the media-image read permission replaces the
        // external storage pair; camera access is asked for in both cases.
        permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : legacyPermissions;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        PickImageResultCallback callback = new PickImageResultCallback(this);
        pickImageLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        // The crop screen is started with UCrop.REQUEST_CROP.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && intentData != null) {
            // The key is the same output extra that launchUCrop puts in the crop request, so this
            // is the file chosen as the crop destination.
            Uri resultUri = (Uri) intentData.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                // The cropped image Uri goes back to the caller under this key and the activity
                // closes; a null Uri leaves it open.
                Intent intent = new Intent().putExtra("a163_mush_identifier.ui.camera.URI_KEY", resultUri);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            // All permissions are checked again rather than reading grantResults, so denying any
            // one of them (for example storage while camera is granted) shows the dialog.
            if (!hasAllPermissions(permissions)) {
                String title = getString(R.string.permission_failed_title);
                String message = getString(R.string.permission_failed_message);
                String cancel = getString(R.string.cancel);
                String ok = getString(R.string.ok);
                OpenAppSettingsFromDialogListener positiveClick = new OpenAppSettingsFromDialogListener(this);
                FinishActivityClickListener negativeClick = new FinishActivityClickListener(this);
                // OK leads to the app settings; Cancel finishes this activity.
                new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton(cancel, negativeClick).setPositiveButton(ok, positiveClick).show();
            } else {
                // With the permissions now granted the camera is opened here, because onStart
                // already ran without opening it.
                CameraBinding cameraBinding = (CameraBinding) binding;
                if (cameraBinding != null) {
                    CameraView cameraView = cameraBinding.cameraView;
                    if (cameraView != null) {
                        cameraView.open();
                    }
                }
            }
        } else if (requestCode == PICK_IMAGE_REQUEST) {
            if (!hasAllPermissions(permissions)) {
                String title = getString(R.string.permission_failed_title);
                String message = getString(R.string.permission_failed_message);
                String cancel = getString(R.string.cancel);
                String ok = getString(R.string.ok);
                // Unlike the camera case, Cancel has no listener, so the dialog just closes and
                // the activity stays open.
                new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton(cancel, null).setPositiveButton(ok, new OpenAppSettingsClickListener(this)).show();
            } else {
                // The picker result reaches pickImageLauncher's callback instead of
                // onActivityResult.
                Intent intent = new Intent("android.intent.action.PICK").setType("image/*");
                pickImageLauncher.launch(intent);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PackageManager packageManager = getPackageManager();
        // The camera is only used when the device has a back or front camera
        if (packageManager.hasSystemFeature("android.hardware.camera")
                || packageManager.hasSystemFeature("android.hardware.camera.front")) {
            if (!hasAllPermissions(permissions)) {
                // Missing permissions are requested each time the activity starts; the outcome
                // arrives in onRequestPermissionsResult under CAMERA_REQUEST.
                ActivityCompat.requestPermissions(this, permissions, CAMERA_REQUEST);
            } else {
                CameraBinding cameraBinding = (CameraBinding) binding;
                if (cameraBinding != null) {
                    CameraView cameraView = cameraBinding.cameraView;
                    if (cameraView != null) {
                        cameraView.open();
                    }
                }
            }
        } else {
            // Without any camera, no permissions are asked for and the view stays closed.
            Toast.makeText(this, R.string.camera_is_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Closing on stop pairs with opening in onStart, so the camera is released whenever the
        // screen is hidden.
        CameraBinding cameraBinding = (CameraBinding) binding;
        if (cameraBinding != null) {
            CameraView cameraView = cameraBinding.cameraView;
            if (cameraView != null) {
                cameraView.close();
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_camera, null, false);
        // id always names the view being looked up, so the exception below reports the first
        // missing one; for example, if imgFlash is absent, id is R.id.imgFlash when the chain
        // stops.
        int id = R.id.cameraView;
        CameraView cameraView = (CameraView) ViewBindings.findChildViewById(view, R.id.cameraView);
        if (cameraView != null) {
            id = R.id.cslCaptures;
            ConstraintLayout cslCaptures = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslCaptures);
            if (cslCaptures != null) {
                id = R.id.cslLens;
                // cslLens must exist but is not kept in the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslLens) != null) {
                    id = R.id.imgCapture;
                    ImageView imgCapture = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCapture);
                    if (imgCapture != null) {
                        id = R.id.imgClose;
                        ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
                        if (imgClose != null) {
                            id = R.id.imgFlash;
                            ImageView imgFlash = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFlash);
                            if (imgFlash != null) {
                                id = R.id.imgFlipCamera;
                                ImageView imgFlipCamera = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.imgFlipCamera);
                                if (imgFlipCamera != null) {
                                    id = R.id.imgPhotos;
                                    ImageView imgPhotos = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.imgPhotos);
                                    if (imgPhotos != null) {
                                        // The layout root must be a RelativeLayout, or this cast
                                        // throws.
                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                        id = R.id.rlControl;
                                        RelativeLayout rlControl = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                R.id.rlControl);
                                        if (rlControl != null) {
                                            return new CameraBinding(rootLayout, cameraView, cslCaptures, imgCapture,
                                                    imgClose, imgFlash, imgFlipCamera, imgPhotos, rlControl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        CameraBinding cameraBinding = (CameraBinding) binding;
        if (cameraBinding != null) {
            MyPref prefs = MyPref.INSTANCE;
            ReadWriteProperty cameraFacingDelegate = MyPref.cameraFacingDelegate;
            KProperty<Object>[] properties = MyPref.delegatedProperties;
            // The saved facing string must be a Facing constant name such as "BACK"; any other
            // value makes valueOf throw IllegalArgumentException.
            Facing facing = Facing.valueOf((String) cameraFacingDelegate.getValue(prefs, properties[3]));
            CameraView cameraView = cameraBinding.cameraView;
            cameraView.setFacing(facing);
            Flash flash;
            // The front camera always gets Flash.OFF, whatever flash mode was saved. Only other
            // facings restore the saved mode, which must likewise name a Flash constant.
            if (cameraView.getFacing() == Facing.FRONT) {
                flash = Flash.OFF;
            } else {
                KProperty<Object> flashModeProperty = properties[2];
                flash = Flash.valueOf((String) MyPref.flashModeDelegate.getValue(prefs, flashModeProperty));
            }
            cameraView.setFlash(flash);
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // Bottom padding equal to the navigation bar height keeps the capture controls above
            // it; the status bar height is applied the same way to the top of rlControl below.
            int navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            cameraBinding.cslCaptures.setPadding(0, 0, 0, navigationBarHeight);
            int res = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(res);
            cameraBinding.rlControl.setPadding(0, statusBarHeight, 0, 0);
            // Brings the flash icon in line with the mode just set on the camera.
            updateFlashIcon();
        }
        // Listeners are attached only when a binding exists; each one gets this activity or the
        // binding it needs.
        CameraBinding viewBinding = (CameraBinding) binding;
        if (viewBinding != null) {
            viewBinding.imgCapture.setOnClickListener(new TakePictureClickListener(viewBinding));
            viewBinding.imgClose.setOnClickListener(new BackOrFinishClickListener(this, 0));
            viewBinding.imgFlipCamera.setOnClickListener(new CameraClickListener(this, 0, viewBinding));
            viewBinding.imgFlash.setOnClickListener(new ToggleFlashClickListener(this, viewBinding));
            viewBinding.imgPhotos.setOnClickListener(new PickImageClickListener(this));
            viewBinding.cameraView.addCameraListener(new SavePictureCallback(this, viewBinding));
        }
    }

    public final void launchUCrop(Uri source) {
        try {
            Context applicationContext = getApplicationContext();
            // getExternalFilesDir can return null, in which case File.createTempFile falls back to
            // the default temp directory. The millisecond time is only the name prefix, and
            // createTempFile adds digits so names stay unique.
            File fileExternalDir = applicationContext.getExternalFilesDir(null);
            File storageDir = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg",
                    fileExternalDir);
            Uri destinationUri = Uri.fromFile(storageDir);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", source);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            // A 1:1 aspect ratio and a 256 by 256 maximum mean that, for example, a 1024 by 768
            // photo comes back as a square of at most 256 pixels a side.
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", 256);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", 256);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            // The request code must match the check in onActivityResult, or the crop result is
            // ignored.
            startActivityForResult(intent, UCrop.REQUEST_CROP);
        } catch (Throwable thrown) {
            // The RuntimeException return type of rethrow lets this be written as a throw
            // statement, so any failure, checked or not, leaves the method unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Glide target for the icon load, or null when there is no binding yet.
     */
    public final ViewTarget<ImageView, Drawable> updateFlashIcon() {
        CameraBinding cameraBinding = (CameraBinding) binding;
        ViewTarget<ImageView, Drawable> target;
        if (cameraBinding != null) {
            Flash flash = cameraBinding.cameraView.getFlash();
            ImageView imgFlash = cameraBinding.imgFlash;
            RequestManager requestManager;
            int iconRes;
            // Only Flash.OFF shows the off icon; every other mode shows the on icon.
            if (flash == Flash.OFF) {
                requestManager = Glide.with(this);
                iconRes = R.drawable.ic_baseline_flash_off;
            } else {
                requestManager = Glide.with(this);
                iconRes = R.drawable.ic_baseline_flash_on;
            }
            target = requestManager.load(iconRes).into(imgFlash);
        } else {
            target = null;
        }
        return target;
    }

    @Override
    public final Class<CameraDependencies> getViewModelClass() {
        return CameraDependencies.class;
    }

    /**
     * Stops at the first permission not granted; an empty array counts as all granted.
     */
    public final boolean hasAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the compiler accepts it and the
        // original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
