package com.base.framework.billing.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Product click callback that publishes the clicked position as the selected plan
 */
public final class SubscriptionStateLambda extends Lambda implements Function2 {
	public final SubscriptionActivity activity;

	@Override
	public final Object invoke(Object product, Object position) {
		int index = ((Number) position).intValue();
		activity.selectedPosition.setValue(index);
		return Unit.INSTANCE;
	}

	public SubscriptionStateLambda(SubscriptionActivity activity) {
		super(2);
		this.activity = activity;
	}
}
