/*
 * A three-argument Kotlin suspend lambda takes a selected index and a list of billing products,
 * flags only the product at that index as selected, and returns the same list. invoke creates a
 * fresh instance for each call and stores both arguments in its fields. It then runs invokeSuspend
 * straight away, so the body finishes without suspending.
 */
package app.ui.listeners;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import model.BillingProduct;

@DebugMetadata(c = "com.base.framework.billing.view.SubscriptionActivity$listenerViewModel$1", f = "SubscriptionActivity.kt", l = {}, m = "invokeSuspend")
public final class PlanSelectionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int index;
    public List items;

    public PlanSelectionLambda(Continuation<? super PlanSelectionLambda> completion) {
        super(3, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object num, Object list, Object continuation) {
        // The first argument must be a Number and the second a List of BillingProduct, or the
        // casts throw.
        int index = ((Number) num).intValue();
        List plans = (List) list;
        Continuation completion = (Continuation) continuation;
        PlanSelectionLambda lambda = new PlanSelectionLambda(completion);
        lambda.index = index;
        lambda.items = plans;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int selectedIndex = this.index;
        List items = this.items;
        int position = 0;
        // Marks only the plan at the selected index as selected.
        for (Object item : items) {
            int next = position + 1;
            // Guard against the position wrapping past Integer.MAX_VALUE; a list that long raises
            // the index overflow error.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((BillingProduct) item).selected = selectedIndex == position;
            position = next;
        }
        return items;
    }
}
