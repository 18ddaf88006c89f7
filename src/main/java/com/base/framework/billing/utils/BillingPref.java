/*
 * A singleton preference model that stores whether the user is premium. The static block builds
 * the property reference, then the instance, then a boolean preference delegate bound to that
 * property. isPremium and setPremium read and write through the delegate.
 */
package com.base.framework.billing.utils;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Util that contains preference to check user has premium or not
 */
public final class BillingPref extends KotprefModel {
	public static final KProperty<Object>[] properties;
	public static final BillingPref INSTANCE;
	public static final AbstractPref<Boolean> premiumDelegate;

	private BillingPref() {
		super();
	}

	public final boolean isPremium() {
		return ((Boolean) premiumDelegate.getValue(this, properties[0])).booleanValue();
	}

	public final void setPremium(boolean premium) {
		premiumDelegate.setValue(this, properties[0], premium);
	}

	static {
		// This order matters: properties and INSTANCE must exist before booleanPref and
		// provideDelegate use them. No explicit key is passed.
		KProperty[] props = new KProperty[]{new MutablePropertyReference1Impl(BillingPref.class, "isPremium", "isPremium()Z", 0)};
		properties = props;
		INSTANCE = new BillingPref();
		// Defaults to false, so a user counts as not premium until setPremium(true) is stored.
		AbstractPref<Boolean> delegate = INSTANCE.booleanPref(false, (String) null, INSTANCE.getCommitAllPropertiesByDefault());
		delegate.provideDelegate(INSTANCE, properties[0]);
		premiumDelegate = delegate;
	}
}
