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

import androidx.activity.p;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelio.finder.identifier.R;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.fr0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.flow.z;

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

import collections.EmptyList;

import compat.CompatActivity;

import core.Lazy;

import databinding.ActivitySubscriptionBinding;

import functions.Function0;

import model.IapInfo;
import model.ProductItem;

import runtime.Intrinsics;
import runtime.Lambda;

import util.Utils;

import views.ViewFinder;

/**
 * Subscription screen provide in-app billing for subscription
 */
public final class SubscriptionActivity extends CompatActivity {
	public static final int $stable;
	public ActivitySubscriptionBinding binding;
	public ProductItem selectedProduct;
	public final BillingManager viewModel = BillingManager.INSTANCE;

	public String keyClass = "";
	public final Lazy adapter$delegate = p.k(new AdapterFactory());

	public final MutableStateFlow uiState = fr0.b(0);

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
		int missingId = R.id.linearLayoutPolicy;
		if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.linearLayoutPolicy) != null) {
			missingId = R.id.llAccess;
			LinearLayout llAccess = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.llAccess);
			if (llAccess != null) {
				missingId = R.id.llItemSubs;
				if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.llItemSubs) != null) {
					missingId = R.id.rvProductItems;
					RecyclerView rvProductItems = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.rvProductItems);
					if (rvProductItems != null) {
						missingId = R.id.toolbar;
						Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
						if (toolbar != null) {
							missingId = R.id.tvContinue;
							TextView tvContinue = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvContinue);
							if (tvContinue != null) {
								missingId = R.id.tvContinueDes;
								TextView tvContinueDes = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvContinueDes);
								if (tvContinueDes != null) {
									missingId = R.id.tvPrivacy;
									TextView tvPrivacy = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPrivacy);
									if (tvPrivacy != null) {
										missingId = R.id.tvTermOfUse;
										TextView tvTermOfUse = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTermOfUse);
										if (tvTermOfUse != null) {
											missingId = R.id.tvUpgrade;
											if ((TextView) ViewFinder.findChildViewById(rootView, R.id.tvUpgrade) != null) {
												ScrollView root = (ScrollView) rootView;
												binding = new ActivitySubscriptionBinding(root, llAccess, rvProductItems, toolbar,
														tvContinue, tvContinueDes, tvPrivacy, tvTermOfUse);
												setContentView(root);
												keyClass = this.getIntent().getStringExtra("KEY_CLASS");

												com.android.billingclient.api.a_2 billingClient = viewModel.billingClient;
												if (billingClient == null) {
													Intrinsics.throwUninitializedPropertyAccessException("billingClient");
													throw null;
												}
												if (billingClient.v == 0) {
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

												ProductSource productSource = viewModel.productSource;
												Object items;
												if (productSource == null || (items = productSource.getProductIds()) == null) {
													items = EmptyList.INSTANCE;
												}

												for (IapInfo info : (Iterable<IapInfo>) items) {
													LayoutInflater inflater = LayoutInflater.from(this);
													ViewGroup accessContainer = binding.llAccess;
													View itemView = inflater.inflate(R.layout.item_iap_info, accessContainer, false);
													((ImageView) itemView.findViewById(R.id.iv_icon)).setImageDrawable(info.icon);
													((TextView) itemView.findViewById(R.id.tv_title)).setText(info.title);
													accessContainer.addView(itemView);
												}

												RecyclerView productRecycler = views.rvProductItems;
												productRecycler.setHasFixedSize(true);
												productRecycler.getContext();
												productRecycler.setLayoutManager(new LinearLayoutManager(1));
												productRecycler.setAdapter((ProductAdapter) adapter$delegate.getValue());
												productRecycler.setNestedScrollingEnabled(false);

												MutableStateFlow selection = uiState;
												BillingManager manager = viewModel;
												z visibleProducts = manager.visibleProducts;
												PlanSelectionLambda planSelection = new PlanSelectionLambda(null);
												t_2 combined = new t_2(selection, visibleProducts, planSelection);
												ProductListLambda productListLambda = new ProductListLambda(this, null);
												s_2 productFlow = new s_2(productListLambda, combined);
												SelectionLambda selectionLambda = new SelectionLambda(this, null);
												Utils.launchIn(new s_2(selectionLambda, productFlow), ef.j(this));
												y_2 productsFlow = manager.productsFlow;
												PurchaseStateLambda purchaseState = new PurchaseStateLambda(this, null);
												Utils.launchIn(new s_2(purchaseState, productsFlow), ef.j(this));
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
		String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final void onBackPressed() {
		this.returnToCaller();
	}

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
