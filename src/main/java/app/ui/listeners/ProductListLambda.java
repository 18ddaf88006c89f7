/*
 * A two-parameter suspend lambda that takes each emitted list of plans and submits it to the
 * activity's ProductAdapter. invoke creates a fresh instance for each call, carrying the list and
 * the continuation, then runs invokeSuspend at once; that body never suspends.
 */
package app.ui.listeners;

import com.base.framework.billing.view.SubscriptionActivity;

import java.util.List;

import adapter.ProductAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the plans, with their selection marks, in the subscription screen's plan list.
 */
public final class ProductListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionActivity activity;
    /**
     * Set by invoke only on the fresh copy it creates; invokeSuspend reads it from that copy.
     */
    public List items;

    public ProductListLambda(SubscriptionActivity activity, Continuation<? super ProductListLambda> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        ProductListLambda lambda = new ProductListLambda(activity, (Continuation) continuation);
        lambda.items = (List) list;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((ProductAdapter) activity.adapter.getValue()).submitList(items);
        return Unit.INSTANCE;
    }
}
