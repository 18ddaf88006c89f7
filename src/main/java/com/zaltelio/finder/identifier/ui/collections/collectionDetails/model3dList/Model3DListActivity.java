/*
 * Shows the 3D models for one Bug passed in the launching intent, through three ActivityHolder
 * overrides. inflateBinding builds a ListBinding from the layout, and getViewModelClass names
 * Model3DListModule. initViews pushes the Bug into the view model's selectedBug, wires the back
 * button and RecyclerView, and starts collectors for the model's items and statusFlow in the
 * lifecycle scope. Taps travel from Model3DListAdapter through Model3DItemClickHandler back to
 * this activity. Every use of the inherited binding and viewModel fields is null-checked, so if
 * either is null that step is skipped.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList;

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

import app.databinding.ListBinding;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.model3dlist.ClickAction;
import app.ui.model3dlist.EmptyStateCollector;
import app.ui.model3dlist.ItemListCollector;
import app.ui.model3dlist.Model3DListAdapter;
import app.ui.model3dlist.Model3DListModule;

import kotlin.Lazy;

public final class Model3DListActivity extends ActivityHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The adapter is built on first getValue, not when the activity is constructed. initViews is
     * the first caller.
     */
    public final Lazy adapter = LazyKt.lazy(new Model3DAdapterProvider());

    /**
     * Initializer for adapter. Kotlin's lazy runs it at most once, on the first adapter.getValue.
     */
    final class Model3DAdapterProvider extends Lambda implements Function0 {
        Model3DAdapterProvider() {
            super(0);
        }

        @Override // functions.Function0
        public final Object invoke() {
            Model3DListActivity model3DListActivity = Model3DListActivity.this;
            // Glide.with ties image requests to this activity's lifecycle. The cast expects the
            // app's GlideRequests type back.
            GlideRequests glideRequests = (GlideRequests) Glide.with(model3DListActivity);
            Intrinsics.checkNotNullExpressionValue(glideRequests, "with(this)");
            // The adapter gets a handler bound to this activity, so item taps call back into it.
            return new Model3DListAdapter(model3DListActivity, glideRequests, new Model3DItemClickHandler(Model3DListActivity.this));
        }
    }

    @Override // base.ActivityHolder
    public final androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the root is returned detached inside the
        // binding.
        View inflate = layoutInflater.inflate(com.zaltelio.finder.identifier.R.layout.activity_model_3d_list, null, false);
        // missingId always holds the id being looked up, so a failed lookup reports exactly that
        // view. If rvResults is absent, bannerView and btnBack pass and the message ends with
        // rvResults' resource name.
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
                        // Reached only when all four child views exist. The root view is cast to
                        // ConstraintLayout.
                        return new ListBinding((ConstraintLayout) inflate, frameLayout, imageButton, recyclerView, textView);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.ActivityHolder
    public final Class<Model3DListModule> getViewModelClass() {
        return Model3DListModule.class;
    }

    @Override // base.ActivityHolder
    public final void initViews() {
        // Read under a fixed key. An absent extra gives null, and the screen then finishes below.
        Bug mushroom = (Bug) getIntent().getParcelableExtra("a163_mush_identifier.ui.collections.collectionDetails.model3dList.EXTRA_MUSHROOM");
        ListBinding listBinding = (ListBinding) this.binding;
        if (listBinding != null) {
            FrameLayout bannerView = listBinding.bannerView;
            Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
            // The banner is requested before the extra is checked, so it is requested even when
            // the activity then finishes.
            BannerAds.showBanner(this, bannerView);
        }
        if (mushroom != null) {
            Model3DListModule model3DListModule = (Model3DListModule) this.viewModel;
            if (model3DListModule != null) {
                // A null view model skips this silently.
                model3DListModule.selectedBug.setValue(mushroom);
            }
        } else {
            // finish does not return, so the rest of initViews still wires views and collectors on
            // the finishing screen.
            finish();
        }
        ListBinding listBinding2 = (ListBinding) this.binding;
        if (listBinding2 != null) {
            listBinding2.btnBack.setOnClickListener(new ClickAction(0, this));
            RecyclerView resultsList = listBinding2.rvResults;
            resultsList.setHasFixedSize(true);
            resultsList.getContext();
            resultsList.setLayoutManager(new LinearLayoutManager(this));
            // This is the first getValue on adapter, so Model3DListAdapter is created here.
            resultsList.setAdapter((Model3DListAdapter) this.adapter.getValue());
        }
        ListBinding listBinding3 = (ListBinding) this.binding;
        if (listBinding3 != null) {
            // Collect the item list and the status flow in the activity's lifecycle scope.
            Model3DListModule model3DListModule2 = (Model3DListModule) this.viewModel;
            if (model3DListModule2 != null) {
                StateFlow itemsFlow = model3DListModule2.items;
                if (itemsFlow != null) {
                    ItemListCollector itemListCollector = new ItemListCollector(listBinding3, this, null);
                    // lifecycleScope is cancelled when the activity is destroyed, so both
                    // collectors stop with the screen. ItemListCollector is given both the binding
                    // and the activity.
                    FlowKt.launchIn(FlowKt.onEach(itemsFlow, itemListCollector), LifecycleOwnerKt.getLifecycleScope(this));
                }
            }
            Model3DListModule model3DListModule3 = (Model3DListModule) this.viewModel;
            if (model3DListModule3 != null) {
                Flow statusFlow = model3DListModule3.statusFlow;
                if (statusFlow != null) {
                    // EmptyStateCollector is given only the binding, not the activity.
                    EmptyStateCollector emptyStateCollector = new EmptyStateCollector(listBinding3, null);
                    FlowKt.launchIn(FlowKt.onEach(statusFlow, emptyStateCollector), LifecycleOwnerKt.getLifecycleScope(this));
                }
            }
        }
    }
}
