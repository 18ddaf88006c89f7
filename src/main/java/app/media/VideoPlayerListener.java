package app.media;

import android.view.View;
import android.view.ViewGroup;

import databinding.WatchVideoBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.Video;

/**
 * Player listener of WatchVideoActivity: when the player is ready it loads the video's ytId (cues
 * it when the screen is not resumed), and it shows the player's full-screen view while full
 * screen is on.
 */
public final class VideoPlayerListener extends AbstractYouTubePlayerListener implements FullscreenListener {
    public final Video video;
    public final WatchVideoActivity activity;
    /** The player's full-screen view while full screen is on, else null. */
    public View fullscreenView;
    /** Leaves full screen while it is on, else null. */
    public Function0<Unit> exitFullscreen;

    public VideoPlayerListener(Video video, WatchVideoActivity activity) {
        this.video = video;
        this.activity = activity;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, activity.getLifecycle(), video.ytId, 0f);
    }

    public boolean isFullscreen() {
        return exitFullscreen != null;
    }

    /** Leaves full screen; returns false when it was not on. */
    public boolean exitFullscreen() {
        Function0<Unit> exit = exitFullscreen;
        if (exit == null) {
            return false;
        }
        exit.invoke();
        return true;
    }

    @Override
    public void onEnterFullscreen(View view, Function0<Unit> exit) {
        fullscreenView = view;
        exitFullscreen = exit;
        WatchVideoBinding binding = (WatchVideoBinding) activity.binding;
        if (binding != null) {
            binding.videoPlayerView.setVisibility(View.GONE);
            binding.root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onExitFullscreen() {
        WatchVideoBinding binding = (WatchVideoBinding) activity.binding;
        if (binding != null) {
            if (fullscreenView != null) {
                binding.root.removeView(fullscreenView);
            }
            binding.videoPlayerView.setVisibility(View.VISIBLE);
        }
        fullscreenView = null;
        exitFullscreen = null;
    }
}
