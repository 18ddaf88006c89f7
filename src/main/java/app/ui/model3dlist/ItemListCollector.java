package app.ui.model3dlist;

import android.view.View;

import app.databinding.ListBinding;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;

import java.util.List;

import kd.k_2;

import model.Model;

import od.d_2;

import vd.p;

@qd.e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity$bindViewModel$1$1", f = "Model3DListActivity.kt", l = {}, m = "invokeSuspend")
public final class ItemListCollector extends qd.g_2 implements p {
    public Object L$0;
    public final ListBinding binding;
    public final Model3DListActivity activity;

    public ItemListCollector(ListBinding binding, Model3DListActivity activity, d_2<? super ItemListCollector> completion) {
        super(2, (d_2) completion);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> completion) {
        ItemListCollector itemListCollector = new ItemListCollector(binding, activity, (d_2) completion);
        // Each emission gets a fresh instance holding that list, so one list never carries over to
        // the next.
        itemListCollector.L$0 = obj;
        return (d_2<k_2>) (d_2) itemListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f1.a_2.j(obj);

        // A null list would throw on the isEmpty call below.
        List<Model> items = (List<Model>) this.L$0;
        // The empty view shows exactly when the list has no items. An empty list is still handed
        // to the adapter, so stale rows are cleared.
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        int i2 = Model3DListActivity.DEFAULT_INDEX;
        ((Model3DListAdapter) activity.adapter.getValue()).l(items);
        return k_2.a;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((ItemListCollector) (Object) create((List) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }
}
