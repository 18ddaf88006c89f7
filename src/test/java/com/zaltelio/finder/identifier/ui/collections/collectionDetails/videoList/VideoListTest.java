/*
 * Tests the video list screen and the player screen it opens. Each screen is built with a bug
 * holding a given list of videos, and awaitRows waits for the adapter's background diff before
 * laying out the rows. One test checks the empty view. Another follows a row click into the watch
 * screen and drives its network callbacks and JavaScript bridge by hand until the player loads the
 * video. The third recreates the list three times and checks that the later screens start no new
 * executor pool threads.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WatchVideoBinding;

import app.videolist.VideoListViewModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;

import databinding.ActivityVideoListBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    static final String EXTRA_MUSHROOM = "a163_mush_identifier.ui.collections.collectionDetails.videoList.EXTRA_MUSHROOM";

    @Test
    public void bugWithoutVideosShowsTheEmptyView() throws Exception {
        ActivityVideoListBinding binding = (ActivityVideoListBinding) open(Collections.emptyList()).binding;
        // With no videos the adapter count is already 0; the screen then shows the empty view and
        // hides the list.
        awaitRows(binding.rvResults, 0);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.rvResults.getVisibility());
    }

    @Test
    public void openingAVideoHandsThePlayerItsYtId() throws Exception {
        // The second argument is the id expected later in the player's load call.
        Video video = new Video("Ladybirds hunting aphids", "ladybird01", "", "Garden Wildlife", "youtube#video");
        VideoListActivity list = open(Collections.singletonList(video));
        ActivityVideoListBinding binding = (ActivityVideoListBinding) list.binding;
        awaitRows(binding.rvResults, 1);
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // The row goes through the interstitial stand-in, then opens the player with the video.
        binding.rvResults.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WatchVideoActivity.class.getName(), next.getComponent().getClassName());
        WatchVideoActivity watch = Robolectric.buildActivity(WatchVideoActivity.class, next).setup().get();

        // The network comes up, the player page reports the IFrame API and the player ready.
        ConnectivityManager connectivity = watch.getSystemService(ConnectivityManager.class);
        // Robolectric reports no network by itself, so each callback the watch screen registered
        // is told that the active network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        // The player view builds its WebView somewhere inside its own hierarchy, so it is found by
        // a depth-first search.
        WebView player = findWebView(((WatchVideoBinding) watch.binding).videoPlayerView);
        // The bridge is the object the player registered as a JavaScript interface; calling it
        // here plays the part of the page's script.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // The order matters: the IFrame API is reported ready before the player, and each idle
        // runs the work the call posted to the main thread.
        bridge.sendYouTubeIFrameAPIReady();
        ShadowLooper.idleMainLooper();
        bridge.sendReady();
        ShadowLooper.idleMainLooper();
        // The player loads the video by evaluating a javascript: URL, which ShadowWebView records
        // as the last loaded URL; passing it as the message shows the actual call if the check
        // fails.
        String call = shadowOf(player).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:loadVideo(") && call.contains("ladybird01"));
    }

    @Test
    public void recreatedListsShareOneDiffThread() throws Exception {
        Video first = new Video("Ladybirds hunting aphids", "ladybird01", "", "Garden Wildlife", "youtube#video");
        Video second = new Video("Ladybird larvae", "ladybird02", "", "Garden Wildlife", "youtube#video");
        // Later rounds are compared against the snapshot of threads taken after round 0.
        Set<Thread> afterFirst = Collections.emptySet();
        for (int i = 0; i < 3; i++) {
            ActivityController<VideoListActivity> screen = Robolectric.buildActivity(VideoListActivity.class,
                    intent(Collections.singletonList(first))).setup();
            ActivityVideoListBinding binding = (ActivityVideoListBinding) screen.get().binding;
            awaitRows(binding.rvResults, 1);
            // A changed bug gives the adapter a new list, which is diffed off the main thread.
            ((VideoListViewModel) screen.get().viewModel).selectedBug.setValue(ladybird(Arrays.asList(first, second)));
            awaitRows(binding.rvResults, 2);
            screen.pause().stop().destroy();
            if (i == 0) {
                // The snapshot includes any pool thread the first screen started; later rounds may
                // add none.
                afterFirst = Thread.getAllStackTraces().keySet();
            }
        }
        // No thread of a plain Executors pool, as the adapter's diff executor makes, was started by the later screens.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Executors' default thread factory names its threads "pool-", so a pool thread
            // missing from the snapshot was started by a later screen.
            assertTrue(thread.getName(), !thread.getName().startsWith("pool-") || afterFirst.contains(thread));
        }
    }

    private static Bug ladybird(List<Video> videos) {
        // The videos go in the seventh argument, and the model list stays empty.
        return new Bug("Ladybird", "A red beetle", Collections.emptyList(), 0.9, "https://wiki.test/ladybird",
                Collections.emptyList(), videos, false);
    }

    private static Intent intent(List<Video> videos) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra(EXTRA_MUSHROOM, ladybird(videos));
    }

    private static VideoListActivity open(List<Video> videos) {
        return Robolectric.buildActivity(VideoListActivity.class, intent(videos)).setup().get();
    }

    /** Diffs run on the adapter's own thread: idle, wait briefly, idle again, then lay the rows out. */
    private static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // About two seconds of 10 ms rounds, stopping as soon as the adapter holds the expected
        // count.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // Layout at 1080 by 1920 binds the rows so that view holders can be looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    private static WebView findWebView(View view) {
        // Depth-first: returns the first WebView found, or null if the tree holds none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
