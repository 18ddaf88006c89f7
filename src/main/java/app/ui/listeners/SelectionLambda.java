/*
 * A suspend lambda run with each emitted list of plans. It scans the list in order and stores the
 * first product whose selected flag is set in the activity's selectedProduct, or null when none is
 * set. invoke builds a fresh instance holding the list, then runs invokeSuspend directly.
 */
package app.ui.listeners;

import com.base.framework.billing.view.SubscriptionActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.BillingProduct;

/**
 * Keeps the plan marked selected as the subscription screen's selected product (none when no plan is marked).
 */
public final class SelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;
    public List items;

    public SelectionLambda(SubscriptionActivity activity, Continuation<? super SelectionLambda> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        SelectionLambda lambda = new SelectionLambda(activity, (Continuation) continuation);
        lambda.items = (List) list;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingProduct selected = null;
        // The first marked product wins: with marks [false, true, true] the second item is stored
        // and the loop stops. An empty list leaves selected null. Each item must be a
        // BillingProduct, or the cast throws.
        for (Object item : items) {
            if (((BillingProduct) item).selected) {
                selected = (BillingProduct) item;
                break;
            }
        }
        activity.selectedProduct = selected;
        return Unit.INSTANCE;
    }
}
