package com.zaltelio.finder.identifier.ui.home.detectResults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.p;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a3.DetectResultsBinding;

import raltefen.ReviewCompleteListener;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.p80;

import app.bugs.BugListAdapter;

import h8.FlowLauncher;

import java.util.List;

import k8.ReviewService;

import kd.Lazy;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.flow.z;

import l3.BackClickListener;
import l3.DetectResultsViewModel;
import l3.EmptyCollector;
import l3.ErrorCollector;
import l3.ResultsCollector;

import m8.PlayStoreUnavailableException;
import m8.ReviewCallback;
import m8.ReviewClient;
import m8.ReviewManager;

import p8.Task;
import p8.TaskExecutor;
import p8.TaskExecutors;
import p8.TaskListener;
import p8.TaskSource;

import s2.BaseActivity;
import s2.ModuleBuilder;

import t1.ViewBinding;

import vd.Function0;

import w2.MushroomResult;

import wd.Intrinsics;
import wd.LambdaBase;

import ze.ViewBindings;

/**
 * Shows the bug results passed in the launch intent, asks for an in-app review, and binds the
 * result list, its flows and the back button.
 */
public final class DetectResultsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public final Lazy adapter;

    public DetectResultsActivity() {
        // The adapter is built only on the first getValue call, which happens in initViews.
        adapter = p.k(new AdapterProvider());
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root ConstraintLayout becomes the binding's root.
        View view = inflater.inflate(R.layout.activity_detect_results, null, false);
        // id always holds the last view looked up, so the exception names the first required view
        // that is missing.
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
        MushroomResult mushroomResult = (MushroomResult) getIntent().getParcelableExtra("a163_mush_identifier.ui.home.detectResults.EXTRA_MUSHROOM_RESULT");
        DetectResultsBinding binding = (DetectResultsBinding) this.binding;
        if (binding != null) {
            FrameLayout bannerView = binding.bannerView;
            Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
            i0_2.c(this, bannerView);
        }
        if (mushroomResult != null) {
            DetectResultsViewModel viewModel = (DetectResultsViewModel) this.viewModel;
            if (viewModel != null) {
                List<Bug> mushrooms = mushroomResult.items;
                Intrinsics.checkNotNullParameter(mushrooms, "items");
                viewModel.items.setValue(mushrooms);
            }
        } else {
            // finish() does not return from this method, so the review request and list setup
            // below still run.
            finish();
        }
        Context context = getApplicationContext();
        // The application context is preferred; the activity itself is the fallback when it is
        // null.
        ReviewManager reviewManager = new ReviewManager(new ReviewClient(context == null ? this : context));
        ReviewClient client = reviewManager.client;
        p80 logger = ReviewClient.LOGGER;
        logger.e("requestInAppReview (%s)", new Object[]{client.packageName});
        ReviewService service = client.service;
        Task task;
        if (service == null) {
            logger.b("Play Store app is either not installed or not the official version");
            PlayStoreUnavailableException exception = new PlayStoreUnavailableException();
            // Without the Play Store the review task completes at once with an error
            task = new Task<>();
            // The complete flag is checked and set under the lock, so a task can only be completed
            // once; a second completion throws.
            synchronized (task.lock) {
                if (task.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                task.complete = true;
                task.exception = exception;
            }
            // Listeners are flushed after the lock is released.
            task.listeners.flush(task);
        } else {
            TaskSource source = new TaskSource();
            service.submit(new ReviewCallback(client, source, source), source);
            task = source.task;
        }
        ReviewCompleteListener completeListener = new ReviewCompleteListener(reviewManager, this);
        TaskExecutor executor = TaskExecutors.DEFAULT;
        // The listener may be added after the task has already completed, as on the no-Play-Store
        // path.
        task.listeners.add(new TaskListener(executor, completeListener));
        // This delivers that completion to the listener just added.
        task.flushIfComplete();
        DetectResultsBinding binding2 = (DetectResultsBinding) this.binding;
        if (binding2 != null) {
            View.OnClickListener onClickListener = new BackClickListener(this);
            binding2.btnBack.setOnClickListener(onClickListener);
            RecyclerView recyclerView = binding2.rvResults;
            // Item changes are not expected to change the RecyclerView's own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter((BugListAdapter) this.adapter.getValue());
        }
        DetectResultsBinding binding3 = (DetectResultsBinding) this.binding;
        if (binding3 != null) {
            DetectResultsViewModel viewModel2 = (DetectResultsViewModel) this.viewModel;
            if (viewModel2 != null) {
                z itemsFlow = viewModel2.itemsFlow;
                ResultsCollector resultsCollector = new ResultsCollector(this, null);
                // Results, errors and state are each collected in a separate launch. Each
                // collector gets this activity, or the binding for the state flow.
                FlowLauncher.launchIn(new s_2(resultsCollector, itemsFlow), ef.j(this));
                y_2 errors = viewModel2.errors;
                ErrorCollector errorCollector = new ErrorCollector(this, null);
                FlowLauncher.launchIn(new s_2(errorCollector, errors), ef.j(this));
                kotlinx.coroutines.flow.i_2 state = viewModel2.state;
                EmptyCollector emptyCollector = new EmptyCollector(binding3, null);
                FlowLauncher.launchIn(new s_2(emptyCollector, state), ef.j(this));
            }
        }
    }

    /**
     * Builds the list adapter on first use. It uses a Glide request manager bound to this activity
     * and sends item clicks to itemClick.
     */
    private final class AdapterProvider extends LambdaBase implements Function0 {
        @Override
        public Object invoke() {
            DetectResultsActivity detectResultsActivity = DetectResultsActivity.this;
            ModuleBuilder than = (ModuleBuilder) com.bumptech.glide.c_2.b(detectResultsActivity).c(detectResultsActivity);
            Intrinsics.checkNotNullExpressionValue(than, "with(this)");
            return new BugListAdapter(detectResultsActivity, than, new ItemClickHandler(detectResultsActivity));
        }

        AdapterProvider() {
            super(0);
        }
    }
}
