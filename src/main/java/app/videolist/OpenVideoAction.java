/*
 * Zero-argument action that opens WatchVideoActivity for one video. The video travels as an intent
 * extra under a fixed key, which the receiving screen has to read back under the same key.
 */
package app.videolist;

import android.content.Intent;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import model.Video;

public final class OpenVideoAction extends Lambda implements Function0 {
    public final Video video;
    public final VideoListActivity activity;

    public OpenVideoAction(VideoListActivity activity, Video video) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, WatchVideoActivity.class);
        // The putExtra overload is chosen by Video's type, so Video must be Parcelable or
        // Serializable for this to compile.
        intent.putExtra("a163_mush_identifier.ui.watchVideo.EXTRA_VIDEO", this.video);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
