/*
 * Sets the result list's visibility from each emitted value. invoke calls create for a fresh copy
 * that holds the emitted value, then runs invokeSuspend on that copy, so the instance handed to
 * the collector never keeps a value of its own.
 */
package detectresults;

import android.view.View;

import databinding.DetectResultsBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the result list only while it has results (the emitted value is true when it is empty).
 */
public final class EmptyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetectResultsBinding binding;
    private Object empty;

    public EmptyCollector(DetectResultsBinding binding, Continuation<? super EmptyCollector> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object empty, Object completion) {
        return ((EmptyCollector) (Object) create(empty, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmptyCollector collector = new EmptyCollector(binding, (Continuation) completion);
        collector.empty = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the coroutine is resumed with a failed Result; invoke always
        // passes Unit.
        ResultKt.throwOnFailure(result);
        // INVISIBLE keeps the list's layout space. A null or non-Boolean value counts as not empty
        // and shows the list.
        binding.rvResults.setVisibility(Boolean.TRUE.equals(empty) ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
