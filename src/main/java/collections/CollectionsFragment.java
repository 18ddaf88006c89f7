package collections;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.p;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.billing.BillingCallbackAdapter;
import app.bugs.BugListAdapter;

import base.BaseFragment;
import base.GlideRequests;

import com.zaltelio.finder.identifier.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.k_2;
import com.google.android.gms.internal.ads.ef;

import coroutines.FlowLaunchers;

import databinding.CollectionsFragmentBinding;

import events.CollectionEvents;

import imageutil.ImageUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.z;

import viewutil.ViewFinder;

/**
 * collectionsViewModel holds the BugListAdapter, not a view model; every getValue() result is cast
 * to BugListAdapter.
 */
public final class CollectionsFragment extends BaseFragment {

    public final Lazy collectionsViewModel;


    public static final int INITIAL_POSITION;

    static {
        INITIAL_POSITION = 0;
    }

    @Override
    public final Class<CollectionsViewModel> getViewModelClass() {
        return CollectionsViewModel.class;
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.collections_fragment, container, false);

        // i tracks the ID being looked up, so the exception names the first missing view. For
        // example, a missing toolBar reports the toolBar resource name.
        int i = R.id.rvCollections;
        RecyclerView rvCollections = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvCollections);
        if (rvCollections != null) {
            i = R.id.toolBar;
            Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolBar);
            if (toolBar != null) {
                i = R.id.tvEmpty;
                TextView tvEmpty = (TextView) ViewFinder.findChildViewById(view, R.id.tvEmpty);
                if (tvEmpty != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout view1 = (ConstraintLayout) view;
                    CollectionsFragmentBinding binding = new CollectionsFragmentBinding(view1,
                            rvCollections,
                            toolBar,
                            tvEmpty);
                    return binding;
                }
            }
        }

        throw new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(i)));
    }


    @Override
    public final void bindViews() {

        CollectionsFragmentBinding binding = (CollectionsFragmentBinding) this.binding;
        if (binding != null) {
            Toolbar toolBar = binding.toolBar;
            toolBar.setOnMenuItemClickListener(
                    new BillingCallbackAdapter(this, toolBar));

            RecyclerView rvSymbols = binding.rvCollections;
            rvSymbols.setHasFixedSize(true);
            rvSymbols.getContext();
            rvSymbols.setLayoutManager(new LinearLayoutManager(1));
            // The adapter is attached before the collectors start, so the first emitted list lands
            // in an attached RecyclerView.
            rvSymbols.setAdapter((BugListAdapter) collectionsViewModel.getValue());
            Unit unit = Unit.INSTANCE;
        }

        // Without a binding or a view model, nothing is collected and no load is sent.
        final CollectionsFragmentBinding binding_ = (CollectionsFragmentBinding) this.binding;
        if (binding_ != null) {
            final CollectionsViewModel viewModel = (CollectionsViewModel) this.viewModel;
            if (viewModel != null) {

                final CollectionsItemsObserver itemsObserver = new CollectionsItemsObserver(this, null);
                final z items = viewModel.collectionItems;
                FlowLaunchers.launchIn(
                        new s_2(
                                itemsObserver,
                                items),
                        ef.j(this)
                );

                // The load is requested only after the items collector is launched, so its result
                // has a collector to reach.
                CollectionEvents.LoadCollections event = CollectionEvents.LoadCollections.INSTANCE;
                Intrinsics.checkNotNullParameter(event, "intent");
                viewModel.intents.send(event);

                final PurchaseMenuUpdater purchaseMenuUpdater = new PurchaseMenuUpdater(binding_, null);
                final kotlinx.coroutines.flow.i_2 purchaseState = viewModel.purchaseState;
                FlowLaunchers.launchIn(
                        new s_2(purchaseMenuUpdater,
                                purchaseState),
                        ef.j(this)
                );

            }
        }
    }

    public CollectionsFragment() {

        // Builds the adapter from a Glide request manager chosen for the calling thread, plus the
        // item click handler.
        final class AdapterInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                final CollectionsFragment fragment = CollectionsFragment.this;
                final Context context = fragment.S();

                RequestManagerRetriever get = Glide.b(fragment.l());
                // getClass() throws NullPointerException if Glide.b returned null.
                get.getClass();
                // If this initializer runs while l() returns null, it throws with the message
                // below.
                if (fragment.l() == null) {
                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                }

                // Reading the table makes sure the image utility class is initialised
                char[] buffer = ImageUtils.CHAR_TABLE;

                RequestManager builder;
                // Off the main thread, the request manager is built from the application context
                // alone, without this fragment's child fragment manager.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    builder = get.b(fragment.l().getApplicationContext());
                } else {

                    if (fragment.j() != null) {
                        fragment.j();
                        get.A.c();
                    }

                    final FragmentManager childFmManager = fragment.k();
                    Context context1 = fragment.l();
                    Glide glide = Glide.a(context1.getApplicationContext());
                    k_2 factory = get.B;
                    o_2 lifecycle = fragment.g0_3;
                    View root;
                    boolean visible;
                    // visible is true only when t() holds, T is false, and Z is non-null, attached
                    // to a window and VISIBLE (0).
                    if (fragment.t() && !fragment.T && (root = fragment.Z) != null && root.getWindowToken() != null
                            && fragment.Z.getVisibility() == 0) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                    builder = factory.a(
                            context1,
                            glide,
                            lifecycle,
                            childFmManager,
                            visible);
                }

                // The factory's manager must be a GlideRequests, or this cast throws
                // ClassCastException.
                GlideRequests moduleBuilder = (GlideRequests) builder;

                Intrinsics.checkNotNullExpressionValue(moduleBuilder, "with(this)");


                final ItemClickReference itemClick = new ItemClickReference(fragment);

                return new BugListAdapter(context,moduleBuilder,itemClick);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        // The adapter is held as a Lazy built by AdapterInitializer; getValue() yields that
        // BugListAdapter.
        this.collectionsViewModel = p.k(
                new AdapterInitializer());


    }

}
