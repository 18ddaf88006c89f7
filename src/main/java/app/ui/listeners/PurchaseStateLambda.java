/*
 * A suspend lambda run for each purchase event. The event value is ignored and only BillingPref's
 * stored premium flag decides: when it reports premium and the activity is not already finishing,
 * the lambda calls returnToCaller.
 */
package app.ui.listeners;

import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * On each purchase event of the billing manager, leaves the subscription screen once the user is premium.
 */
public final class PurchaseStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;

    public PurchaseStateLambda(SubscriptionActivity activity, Continuation<? super PurchaseStateLambda> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        return new PurchaseStateLambda(activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The isFinishing check skips returnToCaller once the activity is already closing, so a
        // burst of purchase events does not act again on a screen that is going away.
        if (BillingPref.INSTANCE.isPremium() && !activity.isFinishing()) {
            activity.returnToCaller();
        }
        return Unit.INSTANCE;
    }
}
