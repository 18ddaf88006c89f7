package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoItemClickHandler;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import base.GlideRequests;

import databinding.ItemVideoBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

import app.camera.flash.CameraClickListener;

import model.Video;

import androidx.viewbinding.ViewBindings;

/**
 * Shows Video rows, computes list diffs off the main thread and binds each row's text, thumbnail
 * and click.
 */
public final class VideoListAdapter extends ListAdapter {
    public final Context context;
    public final RequestManager requestManager;
    public final Function1<Video, Unit> onItemClick;

    // One background thread, shared by all adapters, so a recreated screen starts no new thread.
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    // Diffing runs on a single background thread.
    private static AsyncDifferConfig createConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(VideoDiffCallback.INSTANCE);
        // Every adapter diffs on the shared thread, in submission order.
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int viewType) {
        Intrinsics.checkNotNullParameter(_parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View root = layoutInflater.inflate(R.layout.item_video, _parent, false);
        // id is reassigned before each lookup, so the exception below names the first child that
        // is missing.
        int id = R.id.ivThumb;
        ShapeableImageView imgView = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
        if (imgView != null) {
            id = R.id.tvDescription;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView1 != null) {
                id = R.id.tvTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
                if (textView2 != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ItemVideoBinding videoView = new ItemVideoBinding((ConstraintLayout) root, imgView, textView1, textView2);
                    return new VideoViewHolder(videoView);
                }
            }
        }
        // Reached only when one of the three required children is absent from item_video.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public VideoListAdapter(VideoListActivity context, GlideRequests requestManager, VideoItemClickHandler videoItemClickHandler) {
        super(createConfig());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.requestManager = requestManager;
        this.onItemClick = videoItemClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int _position) {
        // The holder must come from g. Any other type throws ClassCastException.
        VideoViewHolderBase viewHolder = (VideoViewHolderBase) holder;
        Object item = getItem(_position);
        // A null item fails here, with a clear message, rather than inside bind.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind(item);
    }

    public final class VideoViewHolder extends VideoViewHolderBase {
        public final ItemVideoBinding binding;

        public static final int VIEW_TYPE = 0;

        @Override
        public final void bind(Object data) {
            VideoListAdapter videoListAdapter;
            // Data that is not a Video is ignored, and the row keeps whatever it showed before.
            if (data instanceof Video) {
                Video video = (Video) data;
                ItemVideoBinding videoView = this.binding;
                // The listener is rebuilt on every bind so that a recycled row opens its current
                // video, not an earlier one.
                CameraClickListener imgView = new CameraClickListener(videoListAdapter = VideoListAdapter.this, 1, video);
                videoView.root.setOnClickListener(imgView);
                videoView.tvTitle.setText(video.title);
                // The description line shows the owner field, not a separate description.
                videoView.tvDescription.setText(video.owner);
                RequestManager flowReturn = videoListAdapter.requestManager;
                String flowStatus = video.thumb;
                RequestBuilder flowException = (RequestBuilder) flowReturn.load(flowStatus).centerCrop();
                ShapeableImageView shapeableImageView = videoView.ivThumb;
                flowException.into(shapeableImageView);
            }
        }

        public VideoViewHolder(ItemVideoBinding flowExecutor) {
            super(flowExecutor.root);
            ConstraintLayout constraintLayout = flowExecutor.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            this.binding = flowExecutor;
        }
    }

    /**
     * bind takes Object, so each subclass must check the type of what it gets.
     */
    public abstract static class VideoViewHolderBase extends RecyclerView.ViewHolder {

        public abstract void bind(Object obj);

        public VideoViewHolderBase(ConstraintLayout rootView) {
            super(rootView);
        }
    }
}
