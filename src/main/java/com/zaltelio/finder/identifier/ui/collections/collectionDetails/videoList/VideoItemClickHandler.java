/*
 * Routes a tap on a video entry through the shared interstitial manager. invoke takes the tapped
 * Video and creates the static SharedInstanceHolder if it is absent. It then calls show with the
 * video list activity and an OpenVideoAction for that video.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import model.Video;

import shared.SharedInstanceHolder;

import kotlin.Unit;

import app.videolist.OpenVideoAction;

/**
 * Bound reference to the activity's itemClick. The adapter calls it with the Video that was tapped.
 */
public final class VideoItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public VideoItemClickHandler(VideoListActivity videoListActivity) {
        super(1, videoListActivity, VideoListActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/BugVideo;)V", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Video video = (Video) obj;
        // Null input fails here, leaving the shared holder untouched.
        Intrinsics.checkNotNullParameter(video, "p0");
        VideoListActivity activity = (VideoListActivity) this.receiver;
        // Creates the shared instance on first use.
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        Intrinsics.checkNotNull(holder);
        // The activity serves as the host for show and is also captured in OpenVideoAction
        // together with the tapped video.
        holder.getInterstitialManager().show(activity, new OpenVideoAction(activity, video));
        return Unit.INSTANCE;
    }
}
