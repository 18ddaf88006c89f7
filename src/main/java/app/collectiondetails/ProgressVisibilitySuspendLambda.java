/*
 * Coroutine step that shows or hides the details screen's progress bar from each emitted Boolean.
 * invoke unboxes the value and hands it to create, which stores it in hidden on a fresh instance.
 * invokeSuspend then applies it to the bar.
 */
package app.collectiondetails;

import android.view.View;

import databinding.ActivityCollectionDetailsBinding;
import app.util.FlowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$4", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressVisibilitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityCollectionDetailsBinding binding;
    // Unset on the instance invoke is called on; only the instance built by create carries the
    // value.
    public boolean hidden;

    public ProgressVisibilitySuspendLambda(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, Continuation<? super ProgressVisibilitySuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.binding = activityCollectionDetailsBinding;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A null emission throws while it is unboxed, before any view changes.
        return ((ProgressVisibilitySuspendLambda) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ProgressVisibilitySuspendLambda progressVisibilitySuspendLambda = new ProgressVisibilitySuspendLambda(this.binding, (Continuation) completion);
        progressVisibilitySuspendLambda.hidden = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) progressVisibilitySuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowUtils.throwIfFailed(obj);
        // True hides the bar and false shows it.
        this.binding.progressBar.setVisibility(this.hidden ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
