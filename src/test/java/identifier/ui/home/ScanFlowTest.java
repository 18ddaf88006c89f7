package identifier.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import apistandin.IdentificationApiStandIn;

import app.bugs.BugListAdapter;

import com.android.billingclient.api.BillingClient;
import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.yalantis.ucrop.UCropActivity;
import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;
import com.zaltelio.finder.identifier.utils.MyPref;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Scan → camera → crop → upload to the API stand-in → results, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest {
    private static final String URI_KEY = "a163_mush_identifier.ui.camera.URI_KEY";

    private Application app;
    private MainActivity main;
    private HomeFragment home;

    @BeforeClass
    public static void startApi() throws IOException {
        System.setProperty("identifier.api.baseUrl", IdentificationApiStandIn.start());
    }

    @Before
    public void setUp() {
        BillingPref.INSTANCE.setPremium(false);
        BillingClient.clearTestPurchases();
        MyPref.launchCount.setValue(MyPref.INSTANCE, MyPref.delegatedProperties[0], 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void capturedAndPickedImagesReachTheirOwnResults() throws Exception {
        // Capture: the camera stand-in delivers a plain frame, SavePictureCallback saves it to
        // MediaStore (played here by the content resolver's streams, Robolectric has none).
        Uri photo = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(photo, saved);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(saved.toByteArray()));
        Intent cameraIntent = tapScan();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        camera.findViewById(R.id.imgCapture).performClick();
        byte[] captured = cropAndReturn(cameraIntent, camera);
        DetectResultsActivity first = awaitResults();

        // Gallery: a picked red image takes the same crop and upload.
        cameraIntent = tapScan();
        camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        camera.findViewById(R.id.imgPhotos).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(Color.RED, 800, 600))));
        byte[] picked = cropAndReturn(cameraIntent, camera);
        DetectResultsActivity second = awaitResults();

        Bitmap crop = BitmapFactory.decodeByteArray(captured, 0, captured.length);
        assertEquals(256, crop.getWidth());
        assertEquals(256, crop.getHeight());
        assertEquals(IdentificationApiStandIn.namesFor(captured), names(first));
        assertEquals(IdentificationApiStandIn.namesFor(picked), names(second));
        assertNotEquals(names(first), names(second));

        // A row opens that bug's details; back finishes the results.
        RecyclerView rows = second.findViewById(R.id.rvResults);
        rows.getChildAt(0).performClick();
        Intent details = await(() -> shadowOf(second).getNextStartedActivity());
        assertEquals(CollectionDetailsActivity.class.getName(), details.getComponent().getClassName());
        Bug bug = details.getParcelableExtra(CollectionDetailsActivity.EXTRA_MUSHROOM);
        assertEquals(names(second).get(0), bug.name);
        second.findViewById(R.id.btnBack).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void fourthScanWithoutPremiumOpensThePaywall() {
        for (int i = 0; i < 3; i++) {
            assertEquals(CameraActivity.class.getName(), tapScan().getComponent().getClassName());
        }
        assertEquals(SubscriptionActivity.class.getName(), tapScan().getComponent().getClassName());
        BillingPref.INSTANCE.setPremium(true);
        assertEquals(CameraActivity.class.getName(), tapScan().getComponent().getClassName());
    }

    @Test
    public void rejectedUploadShowsTheErrorAndTheNextScanStillWorks() throws Exception {
        returnPhoto(tapScan(), new byte[0]);
        assertEquals(app.getString(R.string.identification_failed), await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(home.loadingDialog != null && home.loadingDialog.isShowing());

        byte[] image = Files.readAllBytes(jpeg(Color.BLUE, 300, 300).toPath());
        returnPhoto(tapScan(), image);
        assertEquals(IdentificationApiStandIn.namesFor(image), names(awaitResults()));
    }

    /** Taps Scan and returns the screen the app opened. */
    private Intent tapScan() {
        home.requireView().findViewById(R.id.btnScan).performClick();
        return await(() -> shadowOf(main).getNextStartedActivity());
    }

    /** Runs the crop the camera started, hands the camera's result to home; returns the upload. */
    private byte[] cropAndReturn(Intent cameraIntent, CameraActivity camera) throws IOException {
        Intent crop = await(() -> shadowOf(camera).getNextStartedActivity());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(camera).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(main).receiveResult(cameraIntent, Activity.RESULT_OK, result);
        Uri uri = result.getParcelableExtra(URI_KEY);
        return Files.readAllBytes(new File(uri.getPath()).toPath());
    }

    /** The camera's answer for these image bytes, as CameraActivity returns it. */
    private void returnPhoto(Intent cameraIntent, byte[] image) throws IOException {
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        Files.write(file.toPath(), image);
        shadowOf(main).receiveResult(cameraIntent, Activity.RESULT_OK, new Intent().putExtra(URI_KEY, Uri.fromFile(file)));
    }

    private DetectResultsActivity awaitResults() {
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(DetectResultsActivity.class.getName(), intent.getComponent().getClassName());
        DetectResultsActivity results = Robolectric.buildActivity(DetectResultsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return results;
    }

    private static List<String> names(DetectResultsActivity results) {
        RecyclerView rows = results.findViewById(R.id.rvResults);
        List<String> names = new ArrayList<>();
        for (Bug bug : ((BugListAdapter) rows.getAdapter()).getCurrentList()) {
            names.add(bug.name);
        }
        return names;
    }

    private File jpeg(int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picked", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Camera engine and uploads run on their own threads: idle the main looper until a value comes. */
    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing came within 5 s");
    }
}
