/*
 * Verifies the camera screen's saved flash and facing choices and its handling of a refused
 * permission. setUp runs before each test: it resets the two saved preferences, declares the
 * camera and flash features, grants the permissions and registers a back and a front camera with
 * ShadowCamera, so every test starts on the back camera with flash off. The permission test calls
 * the activity's result callback directly, then clicks each button of the dialog it raises.
 */
package com.zaltelio.finder.identifier.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.utils.MyPref;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        // MyPref is reached through its singleton, so values written by an earlier test would
        // otherwise carry over; each delegate is passed the delegatedProperties entry that goes
        // with it.
        MyPref.flashModeDelegate.setValue(MyPref.INSTANCE, MyPref.delegatedProperties[2], "OFF");
        MyPref.cameraFacingDelegate.setValue(MyPref.INSTANCE, MyPref.delegatedProperties[3], "BACK");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // With both permissions granted, setup() reaches the camera with no permission request;
        // the refusal test then denies CAMERA alone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Registers one back and one front camera so the view has both facings to flip between.
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    @Test
    public void flashAndFacingPersistAcrossReopening() {
        ActivityController<CameraActivity> first = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraView view = first.get().findViewById(R.id.cameraView);
        // One click moves flash from the reset OFF to ON while the back camera is active.
        first.get().findViewById(R.id.imgFlash).performClick();
        assertEquals(Flash.ON, view.getFlash());
        first.get().findViewById(R.id.imgFlipCamera).performClick();
        // The flip is applied after a delay, so 500 ms of looper time is idled before reading the
        // facing. On the front camera flash reads OFF even though it was just set ON, so flash is
        // kept per facing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Facing.FRONT, view.getFacing());
        assertEquals(Flash.OFF, view.getFlash());
        // A full teardown means the second activity can learn the earlier choices only from what
        // was saved.
        first.pause().stop().destroy();

        ActivityController<CameraActivity> second = Robolectric.buildActivity(CameraActivity.class).setup();
        view = second.get().findViewById(R.id.cameraView);
        assertEquals(Facing.FRONT, view.getFacing());
        assertEquals(Flash.OFF, view.getFlash());
        // Back to the back camera: the saved flash mode returns with it.
        second.get().findViewById(R.id.imgFlipCamera).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Facing.BACK, view.getFacing());
        assertEquals(Flash.ON, view.getFlash());
    }

    @Test
    public void refusedPermissionOffersSettingsOrCancel() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The activity asks for the permission under request code 1001, and the same code is
        // passed back below.
        assertEquals(1001, shadowOf(camera).getLastRequestedPermission().requestCode);
        // Clears activities started during setup so the Settings intent is the next one read.
        shadowOf(camera).clearNextStartedActivities();
        // The answers pair with camera.permissions by index: one DENIED entry is enough to raise
        // the dialog even though the other is GRANTED.
        int[] answers = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

        camera.onRequestPermissionsResult(1001, camera.permissions, answers);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens this app's details page in Settings and leaves the camera
        // screen open.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(camera).getNextStartedActivity().getAction());
        assertFalse(camera.isFinishing());

        // The same result is delivered again to raise a fresh dialog, and this time the negative
        // button finishes the activity.
        camera.onRequestPermissionsResult(1001, camera.permissions, answers);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
    }
}
