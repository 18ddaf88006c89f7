/*
 * Screen that lists the collection items and keeps the toolbar's purchase item in step with
 * billing. inflateBinding builds the view binding; bindViewModel then wires the toolbar and list,
 * starts two flow collectors and asks the view model to load the collection. The list adapter is
 * created lazily on first use, with Glide requests and a click handler that opens a bug's details
 * through the interstitial manager.
 */
package collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.billing.BillingCallbackAdapter;
import app.bugs.BugListAdapter;

import base.BaseFragment;
import base.GlideRequests;

import com.zaltelio.finder.identifier.R;
import com.bumptech.glide.Glide;

import databinding.CollectionsFragmentBinding;

import events.CollectionEvents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * adapter lazily holds the BugListAdapter; every getValue() result is cast to BugListAdapter.
 */
public final class CollectionsFragment extends BaseFragment {

    public final Lazy adapter;


    public static final int INITIAL_POSITION;

    static {
        INITIAL_POSITION = 0;
    }

    /**
     * Tells the base fragment which view model class to obtain for this screen.
     */
    @Override
    public final Class<CollectionsViewModel> getViewModelClass() {
        return CollectionsViewModel.class;
    }


    /**
     * Inflates the layout without attaching it to the container and binds its three required
     * children; a missing child throws a NullPointerException naming its resource.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.collections_fragment, container, false);

        // id tracks the ID being looked up, so the exception names the first missing view. For
        // example, a missing toolBar reports the toolBar resource name.
        int id = R.id.rvCollections;
        RecyclerView rvCollections = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCollections);
        if (rvCollections != null) {
            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolBar);
            if (toolBar != null) {
                id = R.id.tvEmpty;
                TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                if (tvEmpty != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root element has
                    // to be one.
                    return new CollectionsFragmentBinding((ConstraintLayout) view,
                            rvCollections,
                            toolBar,
                            tvEmpty);
                }
            }
        }

        throw new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(id)));
    }


    /**
     * Each half first checks that the binding (and, for the flows, the view model) is non-null and
     * silently skips its work otherwise.
     */
    @Override
    public final void bindViewModel() {

        CollectionsFragmentBinding binding = (CollectionsFragmentBinding) this.binding;
        if (binding != null) {
            Toolbar toolBar = binding.toolBar;
            // Toolbar menu clicks are handled by a BillingCallbackAdapter that is also given the
            // toolbar.
            toolBar.setOnMenuItemClickListener(
                    new BillingCallbackAdapter(this, toolBar));

            RecyclerView rvCollections = binding.rvCollections;
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // requesting a new layout for each list update.
            rvCollections.setHasFixedSize(true);
            rvCollections.getContext();
            rvCollections.setLayoutManager(new LinearLayoutManager(rvCollections.getContext()));
            // First access to the lazy adapter happens here, by which time the fragment is
            // attached and requireContext succeeds.
            rvCollections.setAdapter((BugListAdapter) adapter.getValue());
        }

        final CollectionsFragmentBinding binding_ = (CollectionsFragmentBinding) this.binding;
        if (binding_ != null) {
            final CollectionsViewModel viewModel = (CollectionsViewModel) this.viewModel;
            if (viewModel != null) {

                // Each emitted list is submitted to the adapter and toggles the empty label.
                final CollectionsItemsObserver itemsObserver = new CollectionsItemsObserver(this, null);
                final StateFlow items = viewModel.collectionItems;
                // Collection runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                FlowKt.launchIn(
                        FlowKt.onEach(
                                items,
                                itemsObserver),
                        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner())
                );

                // Requests a load through the view model's intent flow; because items is a
                // StateFlow, the collector started above also receives the current list
                // immediately.
                CollectionEvents.LoadCollections event = CollectionEvents.LoadCollections.INSTANCE;
                Intrinsics.checkNotNullParameter(event, "intent");
                viewModel.intents.tryEmit(event);

                // Each purchase-state emission re-evaluates the visibility of the purchase menu
                // item.
                final PurchaseMenuUpdater purchaseMenuUpdater = new PurchaseMenuUpdater(binding_, null);
                final Flow purchaseState = viewModel.purchaseState;
                FlowKt.launchIn(
                        FlowKt.onEach(purchaseState,
                                purchaseMenuUpdater),
                        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner())
                );

            }
        }
    }

    /**
     * Only sets up the lazy adapter; nothing that needs a context runs during construction.
     */
    public CollectionsFragment() {

        final class AdapterInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                final CollectionsFragment fragment = CollectionsFragment.this;
                // requireContext throws if the fragment is not attached, which is why adapter
                // creation is deferred until first use.
                final Context context = fragment.requireContext();

                // Glide requests are bound to this fragment, so image loads follow its lifecycle.
                GlideRequests glideRequests = (GlideRequests) Glide.with(fragment);

                Intrinsics.checkNotNullExpressionValue(glideRequests, "with(this)");


                // Item clicks route to ItemClickReference, which shows an interstitial before
                // opening the details screen.
                final ItemClickReference itemClick = new ItemClickReference(fragment);

                return new BugListAdapter(context,glideRequests,itemClick);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        this.adapter = LazyKt.lazy(
                new AdapterInitializer());


    }

}
