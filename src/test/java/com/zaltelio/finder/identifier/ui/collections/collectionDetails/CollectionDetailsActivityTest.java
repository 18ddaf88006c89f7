/*
 * Exercises the collection details screen against a real Room database under Robolectric. Each
 * test opens the screen through open(), which passes a freshly built bug under EXTRA_MUSHROOM.
 * Room answers on background threads, so checks go through await(), which alternates short sleeps
 * with main-looper idling until a condition holds. The tests cover the favourite state after
 * reopening, the three buttons that open the wiki, model and video screens with the bug, and a
 * download removed while the screen is polling its status.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.data.source.local.LocalDatabase;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import databinding.ActivityCollectionDetailsBinding;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionDetailsActivityTest {
    /** A new, unsaved bug each time, as an extra read from a parcel would be. */
    private static Bug ladybird() {
        // Tests compare what other screens receive against a new instance, so they rely on Bug
        // equality rather than on identity.
        return new Bug("Ladybird", "A red beetle", Collections.emptyList(), 0.9,
                "https://wiki.test/ladybird", Collections.emptyList(), Collections.emptyList(), false);
    }

    @Before
    public void freshDatabase() {
        // LocalDatabase keeps its instance in a static field: each test starts with its own database
        // (the old one is left open, as earlier tests' collectors may still query it).
        LocalDatabase.instance = null;
    }

    @Test
    public void favouriteSurvivesReopening() throws Exception {
        ActivityController<CollectionDetailsActivity> first = open();
        ActivityCollectionDetailsBinding details = first.get().binding;
        // The label appears only once the database lookup has answered, so the test waits for it
        // instead of asserting at once.
        await(() -> label(R.string.add_to_collection).contentEquals(details.collectionLabel.getText()));
        assertFalse(details.btnFavorite.isSelected());
        // Clicking saves the bug; the label changing to the remove text shows that the write went
        // through the database and the screen heard back.
        details.btnFavorite.performClick();
        await(() -> label(R.string.remove_from_collection).contentEquals(details.collectionLabel.getText()));
        // Destroying the first screen leaves only the database to carry the favourite into the
        // next one.
        first.pause().stop().destroy();

        // Reopened with the same extra (not a favourite in itself), the saved collection decides.
        ActivityCollectionDetailsBinding again = open().get().binding;
        // Both the button's selected state and the label must come from the saved row.
        await(() -> again.btnFavorite.isSelected()
                && label(R.string.remove_from_collection).contentEquals(again.collectionLabel.getText()));
    }

    @Test
    public void wikiModelsAndVideosOpenTheirScreensWithTheBug() throws Exception {
        CollectionDetailsActivity details = open().get();
        ActivityCollectionDetailsBinding views = details.binding;
        // A click listener on the video button is the signal that loading has finished before any
        // button is clicked.
        await(views.videoButton::hasOnClickListeners);

        Intent wiki = click(details, views.webViewButton, WebViewActivity.class);
        // The wiki screen gets the link as a plain string extra; the model and video screens get
        // the whole bug as a parcelable, which is compared by equality.
        assertEquals(ladybird().wikiLink, wiki.getStringExtra("ui.webview.URL_KEY"));
        Intent models = click(details, views.model3DButton, Model3DListActivity.class);
        assertEquals(ladybird(), models.getParcelableExtra("a163_mush_identifier.ui.collections.collectionDetails.model3dList.EXTRA_MUSHROOM"));
        Intent videos = click(details, views.videoButton, VideoListActivity.class);
        assertEquals(ladybird(), videos.getParcelableExtra("a163_mush_identifier.ui.collections.collectionDetails.videoList.EXTRA_MUSHROOM"));
    }

    @Test
    public void aDownloadCancelledWhilePolledDoesNotCrashTheScreen() throws Exception {
        // Crashes may be reported from background threads while the test reads the list, so a
        // copy-on-write list is used.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A default handler catches exceptions on polling threads that would otherwise not fail
        // the test; the previous handler is restored in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            CollectionDetailsActivity details = open().get();
            details.downloadImage("https://images.test/ladybird.jpg");
            DownloadManager manager = details.getSystemService(DownloadManager.class);
            // A query with no filter lists every download, and the screen's single request is the
            // first row.
            Cursor all = manager.query(new DownloadManager.Query());
            all.moveToFirst();
            long id = all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID));
            all.close();
            // Marking the request as running makes the screen's poll report progress, which shows
            // as the downloading toast.
            shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);
            await(() -> label(R.string.downloading).equals(ShadowToast.getTextOfLatestToast()));
            // The user cancels the download from its notification: the polled query comes back empty.
            manager.remove(id);
            // A real 1.2-second sleep gives the background poll time to run against the removed
            // download; the idle then runs anything it posted to the main thread before crashes
            // are checked.
            Thread.sleep(1200);
            ShadowLooper.idleMainLooper();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Clicks the button, checks the screen it starts and that this screen opens on the intent. */
    private static Intent click(CollectionDetailsActivity details, View button, Class<? extends android.app.Activity> screen) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The target screen must still be open after setup() with this exact intent.
        assertFalse(Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        return next;
    }

    private ActivityController<CollectionDetailsActivity> open() {
        // The extra holds a bug that is not yet in the database, so anything saved comes from the
        // screen itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailsActivity.class)
                .putExtra(CollectionDetailsActivity.EXTRA_MUSHROOM, ladybird());
        return Robolectric.buildActivity(CollectionDetailsActivity.class, intent).setup();
    }

    private static String label(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Room runs on background threads: idle the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 10 ms allow about three seconds of wall-clock time; each round idles
        // the main looper so that results posted from Room's threads are delivered. The condition
        // is checked once more after the loop, so a timeout fails the assertion.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
