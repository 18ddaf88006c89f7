/*
 * Lists the videos for a single Bug taken from the launch intent, by overriding three
 * ActivityHolder hooks. inflateBinding yields an ActivityVideoListBinding, and getViewModelClass
 * selects VideoListViewModel. initViews hands the Bug to the view model's selectedBug, sets up the
 * back button and a RecyclerView fed by a lazily built VideoListAdapter, and collects items and
 * statusFlow in the lifecycle scope. A tap goes from the adapter through VideoItemClickHandler to
 * the shared interstitial manager. The inherited binding and viewModel are null-checked at each
 * use, and a null one skips only that step.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.LazyKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.BannerAds;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivityHolder;
import base.GlideRequests;

import com.zaltelio.finder.identifier.data.model.Bug;
import com.bumptech.glide.Glide;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.ActivityVideoListBinding;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.camera.flash.BackOrFinishClickListener;

import kotlin.Lazy;

import app.videolist.BindViewModelListCollector;
import app.videolist.VideoListAdapter;
import app.videolist.VideoListViewModel;
import app.videolist.VisibilityToggleCollector;

public final class VideoListActivity extends ActivityHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The adapter is built on first getValue, not when the activity is constructed. initViews is
     * the first caller.
     */
    public final Lazy adapter = LazyKt.lazy(new VideoAdapterProvider());

    /**
     * Initializer for adapter. It runs once, on the first adapter.getValue.
     */
    final class VideoAdapterProvider extends Lambda implements Function0 {
        VideoAdapterProvider() {
            super(0);
        }

        @Override // functions.Function0
        public final Object invoke() {
            VideoListActivity videoListActivity = VideoListActivity.this;
            // Request manager scoped to this activity's lifecycle, cast to the app's GlideRequests
            // type.
            GlideRequests glideRequests = (GlideRequests) Glide.with(videoListActivity);
            Intrinsics.checkNotNullExpressionValue(glideRequests, "with(this)");
            // The handler passed here binds the adapter's item taps back to this activity.
            return new VideoListAdapter(videoListActivity, glideRequests, new VideoItemClickHandler(VideoListActivity.this));
        }
    }

    @Override // base.ActivityHolder
    public final androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated from activity_video_list with no parent and no attachment.
        View inflate = layoutInflater.inflate(com.zaltelio.finder.identifier.R.layout.activity_video_list, null, false);
        // missingId advances with each lookup, so the failure names the first absent view. With
        // bannerView present and btnBack absent, the message carries btnBack's resource name.
        int missingId = com.zaltelio.finder.identifier.R.id.bannerView;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.zaltelio.finder.identifier.R.id.bannerView);
        if (frameLayout != null) {
            missingId = com.zaltelio.finder.identifier.R.id.btnBack;
            ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.zaltelio.finder.identifier.R.id.btnBack);
            if (imageButton != null) {
                missingId = com.zaltelio.finder.identifier.R.id.rvResults;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.zaltelio.finder.identifier.R.id.rvResults);
                if (recyclerView != null) {
                    missingId = com.zaltelio.finder.identifier.R.id.tvEmpty;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.zaltelio.finder.identifier.R.id.tvEmpty);
                    if (textView != null) {
                        // Built only once bannerView, btnBack, rvResults and tvEmpty are all
                        // found. The root is cast to ConstraintLayout.
                        return new ActivityVideoListBinding((ConstraintLayout) inflate, frameLayout, imageButton, recyclerView, textView);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message, and
        // the thrown exception aborts binding.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.ActivityHolder
    public final Class<VideoListViewModel> getViewModelClass() {
        return VideoListViewModel.class;
    }

    @Override // base.ActivityHolder
    public final void initViews() {
        // An intent without this key yields null, which leads to finish below.
        Bug bug = (Bug) getIntent().getParcelableExtra("a163_mush_identifier.ui.collections.collectionDetails.videoList.EXTRA_MUSHROOM");
        ActivityVideoListBinding activityVideoListBinding = (ActivityVideoListBinding) this.binding;
        if (activityVideoListBinding != null) {
            FrameLayout bannerView = activityVideoListBinding.bannerView;
            Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
            // Requested whether or not a Bug arrived, since the Bug check comes afterwards.
            BannerAds.showBanner(this, bannerView);
        }
        if (bug != null) {
            VideoListViewModel videoListModule = (VideoListViewModel) this.viewModel;
            if (videoListModule != null) {
                // Skipped without error when the view model is null.
                videoListModule.selectedBug.setValue(bug);
            }
        } else {
            // Execution continues after finish, so the list and collectors are still set up.
            finish();
        }
        ActivityVideoListBinding activityVideoListBinding2 = (ActivityVideoListBinding) this.binding;
        if (activityVideoListBinding2 != null) {
            activityVideoListBinding2.btnBack.setOnClickListener(new BackOrFinishClickListener(this, 1));
            RecyclerView resultsList = activityVideoListBinding2.rvResults;
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            resultsList.setHasFixedSize(true);
            resultsList.getContext();
            resultsList.setLayoutManager(new LinearLayoutManager(this));
            // The first getValue here builds VideoListAdapter.
            resultsList.setAdapter((VideoListAdapter) this.adapter.getValue());
        }
        ActivityVideoListBinding activityVideoListBinding3 = (ActivityVideoListBinding) this.binding;
        if (activityVideoListBinding3 != null) {
            // Collect the item list and the status flow in the activity's lifecycle scope.
            VideoListViewModel videoListModule2 = (VideoListViewModel) this.viewModel;
            if (videoListModule2 != null) {
                StateFlow itemsFlow = videoListModule2.items;
                if (itemsFlow != null) {
                    BindViewModelListCollector bindViewModelListCollector = new BindViewModelListCollector(activityVideoListBinding3, this, null);
                    // The collection is tied to lifecycleScope and is cancelled on destroy.
                    // BindViewModelListCollector receives the binding and the activity.
                    FlowKt.launchIn(FlowKt.onEach(itemsFlow, bindViewModelListCollector), LifecycleOwnerKt.getLifecycleScope(this));
                }
            }
            VideoListViewModel videoListModule3 = (VideoListViewModel) this.viewModel;
            if (videoListModule3 != null) {
                Flow statusFlow = videoListModule3.statusFlow;
                if (statusFlow != null) {
                    // VisibilityToggleCollector receives only the binding.
                    VisibilityToggleCollector visibilityToggleCollector = new VisibilityToggleCollector(activityVideoListBinding3, null);
                    FlowKt.launchIn(FlowKt.onEach(statusFlow, visibilityToggleCollector), LifecycleOwnerKt.getLifecycleScope(this));
                }
            }
        }
    }
}
