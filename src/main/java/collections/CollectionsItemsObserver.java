/*
 * Coroutine body run for each list emitted by the view model's items flow. onEach calls invoke
 * with the list, which creates a fresh instance holding that list and runs invokeSuspend at once.
 * That submits the list to the fragment's lazily created adapter and shows or hides the empty
 * label. It has no suspension point, so each emission is handled in full before the next.
 */
package collections;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.bugs.BugListAdapter;

import com.zaltelio.finder.identifier.data.model.Bug;

import databinding.CollectionsFragmentBinding;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.CollectionsFragment$bindViewModel$1$1$1", f = "CollectionsFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectionsItemsObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    // List captured by create for the emission being handled; it stays unset in the template
    // instance passed to onEach.
    public Object items;

    public final CollectionsFragment fragment;


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per emission keeps each list separate from the template instance, which
        // is reused for every call.
        CollectionsItemsObserver observer = new CollectionsItemsObserver(fragment, (Continuation) continuation);
        observer.items = obj;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        return ((CollectionsItemsObserver) (Object) create((List) items, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        List<? extends Bug> items = (List<? extends Bug>) this.items;

        final CollectionsFragment fragment = this.fragment;
        ((BugListAdapter) fragment.adapter.getValue()).submitList((List<Bug>) items);

        // The empty label is shown only when the emitted list is empty, and hidden otherwise (the
        // adapter's count lags while it diffs in the background).
        final ViewBinding binding = fragment.binding;

        // Throws if the fragment's binding is null when an emission arrives.
        Intrinsics.checkNotNull(binding);
        ((CollectionsFragmentBinding) binding).tvEmpty.setVisibility(
                items.isEmpty() ? View.VISIBLE : View.GONE
        );

        return Unit.INSTANCE;
    }


    public CollectionsItemsObserver(CollectionsFragment fragment, Continuation<? super CollectionsItemsObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }


}
