package app.videolist;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.ActivityVideoListBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.util.FlowUtils;

/**
 * Collects a boolean flow and uses it to show or hide the layout.
 */
@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity$bindViewModel$1$2", f = "VideoListActivity.kt", l = {}, m = "invokeSuspend")
public final class VisibilityToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final ActivityVideoListBinding binding;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed, so a null emission throws a NullPointerException before create
        // runs.
        VisibilityToggleCollector visibilityToggleCollector = (VisibilityToggleCollector) (Object) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation);
        return visibilityToggleCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> flowPending) {
        VisibilityToggleCollector visibilityToggleCollector = new VisibilityToggleCollector(this.binding, (Continuation) flowPending);
        // Stored as a primitive so that invokeSuspend reads a plain flag.
        visibilityToggleCollector.visible = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) visibilityToggleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FlowUtils.throwIfFailed(result);
        boolean flowState = this.visible;
        // The flag means hidden: true gives 8 (View.GONE) and false gives 0 (View.VISIBLE).
        int visibility = flowState ? 8 : 0;
        this.binding.layout.setVisibility(visibility);
        return Unit.INSTANCE;
    }

    public VisibilityToggleCollector(ActivityVideoListBinding flowProperty, Continuation<? super VisibilityToggleCollector> flowPending) {
        super(2, (Continuation) flowPending);
        this.binding = flowProperty;
    }
}
