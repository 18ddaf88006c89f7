package app.ui.model3dlist;

import android.view.View;

import app.databinding.ListBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.util.FlowUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity$bindViewModel$1$2", f = "Model3DListActivity.kt", l = {}, m = "invokeSuspend")
public final class EmptyStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final ListBinding binding;

    public EmptyStateCollector(ListBinding listBinding, Continuation<? super EmptyStateCollector> completion) {
        super(2, (Continuation) completion);
        this.binding = listBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        EmptyStateCollector emptyStateCollector = new EmptyStateCollector(binding, (Continuation) completion);
        // Unboxing here means a null emission throws before any view changes.
        emptyStateCollector.Z$0 = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) emptyStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        // Each emission builds a fresh instance carrying its own flag.
        return ((EmptyStateCollector) (Object) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowUtils.throwIfFailed(obj);
        boolean z = Z$0;
        // The flag is inverted for visibility. True hides the loading view and false shows it.
        binding.loadingView.setVisibility(z ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
