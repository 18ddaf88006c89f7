/*
 * Typed access to the video player screen, layout activity_watch_video: a back button and the
 * YouTube player view. bind checks each child in turn and throws with the name of the first
 * missing one, so a returned binding has both fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zaltelio.finder.identifier.R;

/** Hand-written view binding of layout/activity_watch_video.xml (video player). */
public final class WatchVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnBack;
    /**
     * Player view from the android-youtube-player library; the binding only holds the reference.
     */
    public final YouTubePlayerView videoPlayerView;

    public WatchVideoBinding(ConstraintLayout root, ImageButton btnBack, YouTubePlayerView videoPlayerView) {
        this.root = root;
        this.btnBack = btnBack;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WatchVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WatchVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the layout root, then added to the parent only on
        // request.
        View view = inflater.inflate(R.layout.activity_watch_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WatchVideoBinding bind(View view) {
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        // btnBack is checked before videoPlayerView, so when both are missing the message names
        // btnBack.
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnBack));
        }
        YouTubePlayerView videoPlayerView = view.findViewById(R.id.videoPlayerView);
        if (videoPlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.videoPlayerView));
        }
        // The root must be a ConstraintLayout or the cast throws.
        return new WatchVideoBinding((ConstraintLayout) view, btnBack, videoPlayerView);
    }
}
