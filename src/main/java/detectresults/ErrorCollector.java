/*
 * Turns each emitted value into a short toast on the results screen. invoke calls create for a
 * fresh copy holding the emitted value and runs invokeSuspend on it. The text comes from the
 * value's message when it is a Throwable with a non-empty one, and from a string resource
 * otherwise.
 */
package detectresults;

import android.widget.Toast;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows each emitted error as a toast: its message, or a general one when it has none.
 */
public final class ErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetectResultsActivity activity;
    private Object error;

    public ErrorCollector(DetectResultsActivity activity, Continuation<? super ErrorCollector> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((ErrorCollector) (Object) create(error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ErrorCollector collector = new ErrorCollector(activity, (Continuation) completion);
        collector.error = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value that is not a Throwable gets a null message here, so it falls through to the
        // general text.
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : null;
        // An empty message such as new Exception("") is treated like a missing one and also gets
        // the resource string.
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.something_went_wrong);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
