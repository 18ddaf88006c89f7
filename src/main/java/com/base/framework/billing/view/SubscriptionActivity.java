/*
 * The subscription purchase screen. onCreate checks that each required view exists, builds the
 * binding, and warns with a toast if the billing connection is down. It then wires the click
 * handlers and fills the benefit rows from the billing manager's product source. Finally it starts
 * two flow collections in the lifecycle scope: one combines the selected position with the visible
 * products, and one follows the product and purchase flow. Leaving the screen by back press
 * reopens the activity named in the KEY_CLASS extra, if one was given.
 */
package com.base.framework.billing.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClient;
import com.zaltelio.finder.identifier.R;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import adapter.ProductAdapter;

import app.billing.BillingManager;
import app.billing.ProductSource;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.PlanSelectionLambda;
import app.ui.listeners.ProductListLambda;
import app.ui.listeners.PolicyClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.PurchaseStateLambda;
import app.ui.listeners.SelectionLambda;

import databinding.ActivitySubscriptionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.BillingProduct;
import model.IapInfo;

/**
 * Subscription screen provide in-app billing for subscription
 */
public final class SubscriptionActivity extends AppCompatActivity {
	public static final int $stable;
	public ActivitySubscriptionBinding binding;
	public BillingProduct selectedProduct;
	public final BillingManager billingManager = BillingManager.INSTANCE;

	/**
	 * The class name of the screen to reopen when leaving. It becomes null if the intent lacks the
	 * extra, and returnToCaller treats null like empty.
	 */
	public String keyClass = "";
	/**
	 * Built on first access, which happens in onCreate when the list is set up. Product clicks
	 * from the adapter write into selectedPosition.
	 */
	public final Lazy adapter = LazyKt.lazy(new AdapterFactory());

	/**
	 * The index of the chosen product, starting at 0. It is one input of the combined flow, so
	 * each click sends the current product list through the flow again.
	 */
	public final MutableStateFlow selectedPosition = StateFlowKt.MutableStateFlow(0);

	static {
		$stable = 0;
	}

	/**
	 * Creates the product list adapter, forwarding item clicks to the selection state
	 */
	final class AdapterFactory extends Lambda implements Function0 {
		AdapterFactory() {
			super(0);
		}

		@Override
		public final Object invoke() {
			SubscriptionActivity activity = SubscriptionActivity.this;
			SubscriptionStateLambda onProductClick = new SubscriptionStateLambda(activity);
			return new ProductAdapter(activity, onProductClick);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
		// missingId always names the view checked last. If, say, the toolbar is absent, the chain
		// falls through with missingId set to R.id.toolbar, and the thrown message names it.
		int missingId = R.id.linearLayoutPolicy;
		if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutPolicy) != null) {
			missingId = R.id.llAccess;
			LinearLayout llAccess = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAccess);
			if (llAccess != null) {
				missingId = R.id.llItemSubs;
				if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llItemSubs) != null) {
					missingId = R.id.rvProductItems;
					RecyclerView rvProductItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvProductItems);
					if (rvProductItems != null) {
						missingId = R.id.toolbar;
						Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
						if (toolbar != null) {
							missingId = R.id.tvContinue;
							TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContinue);
							if (tvContinue != null) {
								missingId = R.id.tvContinueDes;
								TextView tvContinueDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContinueDes);
								if (tvContinueDes != null) {
									missingId = R.id.tvPrivacy;
									TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrivacy);
									if (tvPrivacy != null) {
										missingId = R.id.tvTermOfUse;
										TextView tvTermOfUse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTermOfUse);
										if (tvTermOfUse != null) {
											missingId = R.id.tvUpgrade;
											if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tvUpgrade) != null) {
												ScrollView root = (ScrollView) rootView;
												binding = new ActivitySubscriptionBinding(root, llAccess, rvProductItems, toolbar,
														tvContinue, tvContinueDes, tvPrivacy, tvTermOfUse);
												setContentView(root);
												// The extra is read only after setContentView, and
												// only when every view check passed.
												keyClass = this.getIntent().getStringExtra("KEY_CLASS");

												// BillingManager must already have initialized its
												// billing client. Otherwise opening this screen
												// throws UninitializedPropertyAccessException.
												BillingClient billingClient = billingManager.billingClient;
												if (billingClient == null) {
													Intrinsics.throwUninitializedPropertyAccessException("billingClient");
													throw null;
												}
												// A disconnected client only triggers a long toast.
												// The screen still finishes building.
												if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
													Toast.makeText(this,
															getResources().getString(R.string.please_login_google_play_to_continue),
															Toast.LENGTH_LONG).show();
												}

												ActivitySubscriptionBinding views = binding;
												// Handle click events for views in the subscription activity
												views.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
												views.tvContinueDes.setOnClickListener(new DispatchClickListener(0, this));
												views.tvContinue.setOnClickListener(new PurchaseClickListener(this, 0));
												views.tvPrivacy.setOnClickListener(new PolicyClickListener(this, 0));
												views.tvTermOfUse.setOnClickListener(new ContinueClickListener(this));

												ProductSource productSource = billingManager.productSource;
												Object benefits;
												// If there is no product source or it returns no
												// benefits, an empty list is used, so no benefit
												// rows are added.
												if (productSource == null || (benefits = productSource.getBenefits()) == null) {
													benefits = CollectionsKt.emptyList();
												}

												for (IapInfo info : (Iterable<IapInfo>) benefits) {
													LayoutInflater inflater = LayoutInflater.from(this);
													ViewGroup accessContainer = binding.llAccess;
													// Inflated with the container for layout parameters
													// but not attached (attachToRoot false), then added
													// explicitly so each row appears once.
													View itemView = inflater.inflate(R.layout.item_iap_info, accessContainer, false);
													((ImageView) itemView.findViewById(R.id.iv_icon)).setImageDrawable(info.icon);
													((TextView) itemView.findViewById(R.id.tv_title)).setText(info.title);
													accessContainer.addView(itemView);
												}

												RecyclerView productRecycler = views.rvProductItems;
												productRecycler.setHasFixedSize(true);
												productRecycler.getContext();
												productRecycler.setLayoutManager(new LinearLayoutManager(productRecycler.getContext()));
												productRecycler.setAdapter((ProductAdapter) adapter.getValue());
												// The root is a ScrollView, so the list scrolls with
												// the page instead of handling scrolling itself.
												productRecycler.setNestedScrollingEnabled(false);

												StateFlow visibleProducts = billingManager.visibleProducts;
												PlanSelectionLambda planSelection = new PlanSelectionLambda(null);
												// combine emits whenever either the selection or the
												// visible products change, merged by
												// PlanSelectionLambda. Each result passes through
												// ProductListLambda, then SelectionLambda. The
												// collection is tied to the lifecycle scope and
												// cancelled with it.
												Flow combined = FlowKt.combine(selectedPosition, visibleProducts, planSelection);
												ProductListLambda productListLambda = new ProductListLambda(this, null);
												Flow productFlow = FlowKt.onEach(combined, productListLambda);
												SelectionLambda selectionLambda = new SelectionLambda(this, null);
												FlowKt.launchIn(FlowKt.onEach(productFlow, selectionLambda), LifecycleOwnerKt.getLifecycleScope(this));
												SharedFlow productsFlow = billingManager.productsFlow;
												PurchaseStateLambda purchaseState = new PurchaseStateLambda(this, null);
												// Collected separately, so product and purchase
												// events are handled even when the selection does
												// not change.
												FlowKt.launchIn(FlowKt.onEach(productsFlow, purchaseState), LifecycleOwnerKt.getLifecycleScope(this));
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some required view is missing from the inflated layout.
		String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final void onBackPressed() {
		// Back presses leave through the same path as other exits, so the caller screen is
		// reopened.
		this.returnToCaller();
	}

	/**
	 * If keyClass is non-empty, starts that class in this app's package, then always finishes. For
	 * example, an empty or missing extra simply closes the screen.
	 */
	public final void returnToCaller() {
		CharSequence target = keyClass;
		boolean isEmpty;
		if (target != null && target.length() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		if (!isEmpty) {
			Intent intent = new Intent();
			String className = keyClass;
			Intrinsics.checkNotNull(className);
			intent.setClassName(this, className);
			this.startActivity(intent);
		}

		this.finish();
	}

}
