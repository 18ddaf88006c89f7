package app.collectiondetails;

import databinding.ActivityCollectionDetailsBinding;
import app.util.FlowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run once for each Boolean. It sets the progress bar's visibility.
 */
@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$4", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressVisibilitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityCollectionDetailsBinding binding;
    public boolean visible;

    public ProgressVisibilitySuspendLambda(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, Continuation<? super ProgressVisibilitySuspendLambda> dVar) {
        super(2, (Continuation) dVar);
        this.binding = activityCollectionDetailsBinding;
    }

    @Override
    public final Object invoke(Object obj, Object dVar) {
        return ((ProgressVisibilitySuspendLambda) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        ProgressVisibilitySuspendLambda progressVisibilitySuspendLambda = new ProgressVisibilitySuspendLambda(this.binding, (Continuation) dVar);
        // The Boolean is unboxed here, so a null emission throws a NullPointerException.
        progressVisibilitySuspendLambda.visible = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) progressVisibilitySuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowUtils.throwIfFailed(obj);
        // 8 is View.GONE and 0 is View.VISIBLE. true hides the bar and false shows it.
        this.binding.progressBar.setVisibility(this.visible ? 8 : 0);
        return Unit.INSTANCE;
    }
}
