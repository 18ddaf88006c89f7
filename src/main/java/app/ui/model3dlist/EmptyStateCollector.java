/*
 * Coroutine body that receives one boolean emission and shows or hides the result list from it.
 * create builds a fresh instance that shares the same binding and stores the flag. invoke calls
 * create and then runs invokeSuspend straight away, so each emission runs on its own instance.
 */
package app.ui.model3dlist;

import android.view.View;

import app.databinding.ListBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.util.FlowUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity$bindViewModel$1$2", f = "Model3DListActivity.kt", l = {}, m = "invokeSuspend")
public final class EmptyStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isEmpty;
    public final ListBinding binding;

    public EmptyStateCollector(ListBinding listBinding, Continuation<? super EmptyStateCollector> completion) {
        super(2, (Continuation) completion);
        this.binding = listBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        EmptyStateCollector emptyStateCollector = new EmptyStateCollector(binding, (Continuation) completion);
        // The emission is unboxed here, so a null or non-Boolean value throws before any view is
        // touched.
        emptyStateCollector.isEmpty = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) emptyStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        boolean booleanValue = (Boolean) obj;
        // The argument passed to invokeSuspend is Unit; the value that matters is already in
        // isEmpty.
        return ((EmptyStateCollector) (Object) create(Boolean.valueOf(booleanValue), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs on the object passed to invokeSuspend before the view is updated.
        FlowUtils.throwIfFailed(obj);
        // The flag is inverted for visibility. True (empty list) hides the list and false shows it.
        binding.rvResults.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
