/*
 * Plays the Video passed in the intent in a YouTubePlayerView and lets the back key leave full
 * screen before leaving the activity. initViews ties the player view to the activity's Lifecycle.
 * It then makes a VideoPlayerListener that serves as both the full-screen listener and the player
 * listener, and starts the player. Without the extra, the activity finishes. onBackPressed reads
 * that same listener to decide whether back exits full screen or closes the screen.
 */
package com.zaltelio.finder.identifier.ui.watchVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import databinding.WatchVideoBinding;

import com.zaltelio.finder.identifier.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.media.VideoPlayerListener;
import app.media.WatchVideoViewModel;

import app.ui.listeners.PolicyClickListener;

import helper.ImageViewerHelper;

import base.ActivityHolder;

import androidx.viewbinding.ViewBinding;

import model.Video;

import androidx.viewbinding.ViewBindings;

public final class WatchVideoActivity extends ActivityHolder {
    public static final int REQUEST_CODE = 0;
    public final ImageViewerHelper clickHelper = new ImageViewerHelper(this, new View[0]);
    /** Loads the video when the player is ready and knows whether full screen is on. */
    public VideoPlayerListener playerListener;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_watch_video, null, false);
        // id tracks the view being looked up, so the exception names the first missing one, with
        // btnBack checked before videoPlayerView.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.videoPlayerView;
            YouTubePlayerView videoPlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.videoPlayerView);
            if (videoPlayerView != null) {
                return new WatchVideoBinding((ConstraintLayout) view, btnBack, videoPlayerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Class<WatchVideoViewModel> getViewModelClass() {
        return WatchVideoViewModel.class;
    }

    @Override
    public void initViews() {
        // Null when the extra is missing, which leads to finish() below.
        Video video = (Video) getIntent().getParcelableExtra("a163_mush_identifier.ui.watchVideo.EXTRA_VIDEO");
        if (video != null) {
            WatchVideoBinding binding = (WatchVideoBinding) this.binding;
            if (binding != null) {
                Lifecycle lifecycle = getLifecycle();
                YouTubePlayerView videoPlayerView = binding.videoPlayerView;
                // The player view observes the activity's Lifecycle before a player listener is
                // attached.
                lifecycle.addObserver(videoPlayerView);
                // The listener receives the video and this activity.
                // It also follows full screen, and the player shows its full-screen button.
                videoPlayerView.addFullscreenListener(playerListener = new VideoPlayerListener(video, this));
                // controls(1) turns on the player's own controls, and initialize starts the player
                // with playerListener as its listener.
                videoPlayerView.initialize(playerListener, new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build());
            }
        } else {
            finish();
        }
        // Runs whether or not a video was found, so the back button is wired even on the finish()
        // path.
        WatchVideoBinding binding = (WatchVideoBinding) this.binding;
        if (binding != null) {
            View btnBack = binding.btnBack;
            if (btnBack != null) {
                btnBack.setOnClickListener(new PolicyClickListener(this, 1));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // playerListener stays null when there was no video or no binding, and back then takes the
        // normal path. If the binding itself is null, neither branch runs and the press is
        // ignored.
        WatchVideoBinding binding = (WatchVideoBinding) this.binding;
        if (binding != null) {
            // While the player is in full screen (as playerListener tracks), back leaves full screen
            // and the activity stays open. Otherwise back behaves normally.
            if (playerListener != null && playerListener.isFullscreen()) {
                playerListener.exitFullscreen();
            } else {
                super.onBackPressed();
            }
        }
    }
}
