/*
 * Coroutine body that receives each emitted list of models. It shows the empty view when the list
 * has no items and passes the list to the activity's adapter. create stores the emission on a
 * fresh instance that shares the binding and activity, and invoke runs that instance straight
 * away.
 */
package app.ui.model3dlist;

import android.view.View;

import app.databinding.ListBinding;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;

import java.util.List;

import kotlin.Unit;

import model.Model;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.util.FlowUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity$bindViewModel$1$1", f = "Model3DListActivity.kt", l = {}, m = "invokeSuspend")
public final class ItemListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final ListBinding binding;
    public final Model3DListActivity activity;

    public ItemListCollector(ListBinding binding, Model3DListActivity activity, Continuation<? super ItemListCollector> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ItemListCollector itemListCollector = new ItemListCollector(binding, activity, (Continuation) completion);
        // Stored untyped and cast to a list of models in invokeSuspend, so a wrong element type
        // only fails when the items are read.
        itemListCollector.items = obj;
        return (Continuation<Unit>) (Continuation) itemListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowUtils.throwIfFailed(obj);

        // An empty list shows the empty view; for example, zero items gives VISIBLE, and three
        // items gives GONE.
        List<Model> items = (List<Model>) this.items;
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        ((Model3DListAdapter) activity.adapter.getValue()).submitList(items);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The cast to List happens before create, so a non-list emission throws ClassCastException
        // here.
        return ((ItemListCollector) (Object) create((List) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
