package com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList;

import functions.Function1;

import jvminternal.BoundFunctionReference;
import jvminternal.Intrinsics;

import model.BugVideo;

import shared.SharedInstanceHolder;

import stdlib.Unit;

import app.videolist.OpenVideoAction;

/**
 * Bound reference to the activity's itemClick. The adapter calls it with the BugVideo that was
 * tapped.
 */
public final class VideoItemClickHandler extends BoundFunctionReference implements Function1 {
    public VideoItemClickHandler(VideoListActivity videoListActivity) {
        super(videoListActivity, VideoListActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/BugVideo;)V");
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        BugVideo video = (BugVideo) obj;
        // A null video throws here, before the shared holder is created.
        Intrinsics.checkNotNullParameter(video, "p0");
        VideoListActivity activity = (VideoListActivity) this.boundReceiver;
        int defaultIndex = VideoListActivity.DEFAULT_INDEX;
        // Creates the shared instance on first use.
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        Intrinsics.checkNotNull(holder);
        // The video is opened through the shared controller, with the activity as context and the
        // tapped video as the target.
        holder.getController().execute(activity, new OpenVideoAction(activity, video));
        return Unit.INSTANCE;
    }
}
