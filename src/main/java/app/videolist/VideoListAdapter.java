/*
 * RecyclerView adapter for a list of videos. Submitted lists are diffed off the main thread with
 * VideoDiffCallback. onCreateViewHolder inflates the item layout and binds its three child views
 * by hand. onBindViewHolder fetches the item at that position and lets the holder fill in the
 * title, the owner, a Glide thumbnail and a click listener.
 */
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

public final class VideoListAdapter extends ListAdapter {
    public final Context context;
    public final RequestManager requestManager;
    public final Function1<Video, Unit> onItemClick;

    // One background thread, shared by all adapters, so a recreated screen starts no new thread.
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    // Diffing runs on a single background thread.
    private static AsyncDifferConfig createConfig() {
        // VideoDiffCallback.INSTANCE is shared by every adapter.
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(VideoDiffCallback.INSTANCE);
        // Every adapter diffs on the shared thread, in submission order.
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View root = layoutInflater.inflate(R.layout.item_video, parent, false);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // names the first missing view. For example, if tvDescription is absent, id is
        // R.id.tvDescription when control falls through.
        int id = R.id.ivThumb;
        ShapeableImageView ivThumb = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
        if (ivThumb != null) {
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDescription != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                    return new VideoViewHolder(new ItemVideoBinding((ConstraintLayout) root, ivThumb, tvDescription, tvTitle));
                }
            }
        }
        // Thrown when any of the three required child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public VideoListAdapter(VideoListActivity context, GlideRequests requestManager, VideoItemClickHandler videoItemClickHandler) {
        // The config has to be built inside the super call because super must come first; that is
        // also why the context null check only runs after it.
        super(createConfig());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.requestManager = requestManager;
        this.onItemClick = videoItemClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must come from onCreateViewHolder. Any other type throws ClassCastException.
        VideoViewHolderBase viewHolder = (VideoViewHolderBase) holder;
        Object item = getItem(position);
        // Guards against a null item at this position before it is passed to bind.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind(item);
    }

    public final class VideoViewHolder extends VideoViewHolderBase {
        public final ItemVideoBinding binding;

        public static final int VIEW_TYPE = 0;

        @Override
        public final void bind(Object data) {
            // Data of any other type is ignored, so the row keeps whatever it showed before.
            if (data instanceof Video) {
                Video video = (Video) data;
                ItemVideoBinding itemBinding = this.binding;
                // The listener is replaced on every bind, so a recycled row never acts on the
                // video it showed earlier.
                itemBinding.root.setOnClickListener(new CameraClickListener(VideoListAdapter.this, 1, video));
                itemBinding.tvTitle.setText(video.title);
                // The description view shows the video's owner.
                itemBinding.tvDescription.setText(video.owner);
                // Loading into the same ImageView makes Glide drop that view's earlier request, so
                // a recycled row does not show a stale thumbnail.
                VideoListAdapter.this.requestManager.load(video.thumb).centerCrop().into(itemBinding.ivThumb);
            }
        }

        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.root);
            // The check runs after super because super must be the first statement.
            Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
            this.binding = binding;
        }
    }

    public abstract static class VideoViewHolderBase extends RecyclerView.ViewHolder {

        /**
         * bind takes Object, so each subclass must check the type itself.
         */
        public abstract void bind(Object obj);

        public VideoViewHolderBase(ConstraintLayout rootView) {
            super(rootView);
        }
    }
}
