package com.base.framework.billing.utils;

import delegates.PrefDelegate;

import prefs.PrefModel;

import reflect.KProperty;

import runtime.MutablePropertyReference;

/**
 * Util that contains preference to check user has premium or not
 */
public final class BillingPref extends PrefModel {
	public static final KProperty<Object>[] properties;
	public static final BillingPref INSTANCE;
	public static final PrefDelegate premiumDelegate;

	private BillingPref() {
		super(0);
	}

	public final boolean isPremium() {
		return ((Boolean) premiumDelegate.getValue(this, properties[0])).booleanValue();
	}

	public final void setPremium(boolean premium) {
		premiumDelegate.setValue(this, properties[0], premium);
	}

	static {
		KProperty[] props = new KProperty[]{new MutablePropertyReference(BillingPref.class, "isPremium", "isPremium()Z")};
		properties = props;
		INSTANCE = new BillingPref();
		PrefDelegate delegate = PrefModel.booleanPref(INSTANCE);
		delegate.provideDelegate(INSTANCE, properties[0]);
		premiumDelegate = delegate;
	}
}
