/*
 * Feeds each emitted result list into the results screen's adapter. invoke calls create for a
 * fresh copy holding the emitted value, then runs invokeSuspend, which looks up the adapter
 * through the activity and submits the list.
 */
package detectresults;

import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;

import java.util.List;

import app.bugs.BugListAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands each emitted result list to the results adapter.
 */
public final class ResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetectResultsActivity activity;
    private Object items;

    public ResultsCollector(DetectResultsActivity activity, Continuation<? super ResultsCollector> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        return ((ResultsCollector) (Object) create(items, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ResultsCollector collector = new ResultsCollector(activity, (Continuation) completion);
        collector.items = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((BugListAdapter) activity.adapter.getValue()).submitList((List) items);
        return Unit.INSTANCE;
    }
}
