/*
 * Reacts to each upload state emitted for the home screen. invoke calls create for a fresh copy
 * holding the state and runs invokeSuspend on it. That method first closes any progress dialog
 * left by an earlier state, then branches on the Resource subtype. Loading opens a new dialog and
 * stores it back on the fragment, which is the state shared between calls. Error shows a toast,
 * and Success starts the results screen.
 */
package identifier.ui.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;

import common.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows each upload state on the home screen: a progress dialog while Loading, a toast on Error,
 * and on Success the results screen with the identified bugs under EXTRA_MUSHROOM_RESULT.
 */
public final class ViewModelStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final String EXTRA_MUSHROOM_RESULT = "a163_mush_identifier.ui.home.detectResults.EXTRA_MUSHROOM_RESULT";

    public final HomeFragment fragment;
    public final HomeViewModel viewModel;
    private Object state;

    public ViewModelStateAction(HomeFragment fragment, HomeViewModel viewModel, Continuation<? super ViewModelStateAction> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((ViewModelStateAction) (Object) create(state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ViewModelStateAction action = new ViewModelStateAction(fragment, viewModel, (Continuation) completion);
        action.state = value;
        return (Continuation<Unit>) (Continuation) action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Returning before the dismiss step leaves an open dialog in place until a later state
        // arrives with a context.
        Context context = fragment.getContext();
        // A fragment without a context (detached) shows nothing.
        if (context == null) {
            return Unit.INSTANCE;
        }
        // Every state with a context closes the previous dialog first, so the fragment holds at
        // most one. Loading followed by Success closes the spinner before the results open. A
        // state of any other type only closes it.
        Dialog previous = fragment.loadingDialog;
        if (previous != null) {
            previous.dismiss();
            fragment.loadingDialog = null;
        }
        if (state instanceof Resource.Loading) {
            // The dialog has no title, spins indeterminately and cannot be cancelled, so it stays
            // up until the next state replaces or closes it.
            fragment.loadingDialog = ProgressDialog.show(context, null, context.getString(R.string.identifying), true, false);
        } else if (state instanceof Resource.Error) {
            Toast.makeText(context, R.string.identification_failed, Toast.LENGTH_LONG).show();
        } else if (state instanceof Resource.Success) {
            Intent intent = new Intent(context, DetectResultsActivity.class);
            // Success data must be Parcelable, as IdentifyPlantsResponse is, or the cast throws.
            intent.putExtra(EXTRA_MUSHROOM_RESULT, (android.os.Parcelable) ((Resource.Success) state).data);
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
