/*
 * Shows the list of results carried in an IdentifyPlantsResponse intent extra, along with a banner
 * ad, a back button and a Play in-app review request. ActivityHolder builds the view through
 * inflateBinding and the view model through getViewModelClass, then calls initViews. initViews
 * puts the extra's items into the view model, binds the RecyclerView to a lazily built
 * BugListAdapter, and collects the view model's result, error and empty flows in the lifecycle
 * scope. Item clicks go from the adapter to ItemClickHandler.
 */
package com.zaltelio.finder.identifier.ui.home.detectResults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.BannerAds;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DetectResultsBinding;

import raltefen.ReviewCompleteListener;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.bugs.BugListAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import detectresults.BackClickListener;
import detectresults.DetectResultsViewModel;
import detectresults.EmptyCollector;
import detectresults.ErrorCollector;
import detectresults.ResultsCollector;

import base.ActivityHolder;
import base.GlideRequests;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import model.IdentifyPlantsResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class DetectResultsActivity extends ActivityHolder {
    public static final int REQUEST_CODE = 0;
    /**
     * Holds a BugListAdapter that AdapterProvider creates on the first getValue call, which
     * happens in initViews.
     */
    public final Lazy adapter;

    public DetectResultsActivity() {
        adapter = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // The layout is inflated without a parent, and its root is cast to ConstraintLayout when
        // the binding is built.
        View view = inflater.inflate(R.layout.activity_detect_results, null, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one; if btnBack is missing, the message ends with the resource name of R.id.btnBack.
        int id = R.id.bannerView;
        FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bannerView);
        if (bannerView != null) {
            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                id = R.id.rvResults;
                RecyclerView rvResults = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvResults);
                if (rvResults != null) {
                    return new DetectResultsBinding((ConstraintLayout) view, bannerView, btnBack, rvResults);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Class<DetectResultsViewModel> getViewModelClass() {
        return DetectResultsViewModel.class;
    }

    @Override
    public void initViews() {
        // Null when the intent carries no such extra.
        IdentifyPlantsResponse mushroomResult = (IdentifyPlantsResponse) getIntent().getParcelableExtra("a163_mush_identifier.ui.home.detectResults.EXTRA_MUSHROOM_RESULT");
        DetectResultsBinding binding = (DetectResultsBinding) this.binding;
        if (binding != null) {
            FrameLayout bannerView = binding.bannerView;
            Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
            BannerAds.showBanner(this, bannerView);
        }
        if (mushroomResult != null) {
            DetectResultsViewModel viewModel = (DetectResultsViewModel) this.viewModel;
            if (viewModel != null) {
                List<Bug> mushrooms = mushroomResult.items;
                // Throws a NullPointerException if the response has no items list, before anything
                // reaches the view model.
                Intrinsics.checkNotNullParameter(mushrooms, "items");
                viewModel.items.setValue(mushrooms);
            }
        } else {
            // finish() doesn't return from this method, so the review request, list setup and flow
            // collection below still run.
            finish();
        }
        Context context = getApplicationContext();
        // Falls back to the activity itself as the context when getApplicationContext returns
        // null.
        ReviewManager reviewManager = ReviewManagerFactory.create(context == null ? this : context);
        // Without the Play Store the review task completes at once with an error
        Task task = reviewManager.requestReviewFlow();
        ReviewCompleteListener completeListener = new ReviewCompleteListener(reviewManager, this);
        // The listener may be added after the task has already completed, as on the no-Play-Store
        // path.
        // It is then called at once, on the main thread.
        task.addOnCompleteListener(completeListener);
        DetectResultsBinding listBinding = (DetectResultsBinding) this.binding;
        if (listBinding != null) {
            View.OnClickListener onClickListener = new BackClickListener(this);
            listBinding.btnBack.setOnClickListener(onClickListener);
            RecyclerView recyclerView = listBinding.rvResults;
            recyclerView.setHasFixedSize(true);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // This first getValue runs AdapterProvider.invoke, so the Glide request manager and
            // the adapter are created here.
            recyclerView.setAdapter((BugListAdapter) this.adapter.getValue());
        }
        DetectResultsBinding flowBinding = (DetectResultsBinding) this.binding;
        if (flowBinding != null) {
            DetectResultsViewModel viewModel = (DetectResultsViewModel) this.viewModel;
            if (viewModel != null) {
                // Being a StateFlow, it hands its current value to a new collector at once.
                StateFlow itemsFlow = viewModel.itemsFlow;
                ResultsCollector resultsCollector = new ResultsCollector(this, null);
                // Results, errors and emptiness are each collected in a separate launch. Each
                // collector gets this activity, or the binding for the empty flow.
                FlowKt.launchIn(FlowKt.onEach(itemsFlow, resultsCollector), LifecycleOwnerKt.getLifecycleScope(this));
                SharedFlow errors = viewModel.errors;
                ErrorCollector errorCollector = new ErrorCollector(this, null);
                FlowKt.launchIn(FlowKt.onEach(errors, errorCollector), LifecycleOwnerKt.getLifecycleScope(this));
                Flow empty = viewModel.empty;
                EmptyCollector emptyCollector = new EmptyCollector(flowBinding, null);
                // All three collections run in lifecycleScope, so they are cancelled when the
                // activity is destroyed.
                FlowKt.launchIn(FlowKt.onEach(empty, emptyCollector), LifecycleOwnerKt.getLifecycleScope(this));
            }
        }
    }

    /**
     * Builds the list adapter on first use. It uses a Glide request manager bound to this activity
     * and sends item clicks to ItemClickHandler.
     */
    private final class AdapterProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            DetectResultsActivity detectResultsActivity = DetectResultsActivity.this;
            // Glide.with(activity) ties this adapter's image loads to this activity's lifecycle.
            GlideRequests glide = (GlideRequests) Glide.with(detectResultsActivity);
            Intrinsics.checkNotNullExpressionValue(glide, "with(this)");
            return new BugListAdapter(detectResultsActivity, glide, new ItemClickHandler(detectResultsActivity));
        }

        /**
         * Arity 0, matching Function0.
         */
        AdapterProvider() {
            super(0);
        }
    }
}
