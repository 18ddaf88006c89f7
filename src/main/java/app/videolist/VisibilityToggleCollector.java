/*
 * Same coroutine-block pattern as the list collector, applied to a boolean flow. invoke unboxes
 * the emitted Boolean, create builds a fresh instance holding the captured binding and the unboxed
 * flag, and invokeSuspend sets the visibility of the results RecyclerView from that flag. This
 * block touches only rvResults and never the empty view.
 */
package app.videolist;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.ActivityVideoListBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.util.FlowUtils;

/**
 * Collects a boolean flow and uses it to show or hide the list.
 */
@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity$bindViewModel$1$2", f = "VideoListActivity.kt", l = {}, m = "invokeSuspend")
public final class VisibilityToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create on the new instance before invokeSuspend reads it.
    public boolean isEmpty;
    public final ActivityVideoListBinding binding;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The emitted value is unboxed here, so a null emission throws NullPointerException before
        // any view changes.
        return ((VisibilityToggleCollector) (Object) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        VisibilityToggleCollector visibilityToggleCollector = new VisibilityToggleCollector(this.binding, (Continuation) completion);
        // Unboxed a second time, because create receives the value as an Object.
        visibilityToggleCollector.isEmpty = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) visibilityToggleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result passed in is checked before rvResults is touched.
        FlowUtils.throwIfFailed(result);
        // True (empty list) hides the list and false shows it.
        this.binding.rvResults.setVisibility(this.isEmpty ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public VisibilityToggleCollector(ActivityVideoListBinding binding, Continuation<? super VisibilityToggleCollector> completion) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, (Continuation) completion);
        this.binding = binding;
    }
}
