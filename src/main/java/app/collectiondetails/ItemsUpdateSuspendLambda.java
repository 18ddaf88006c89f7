package app.collectiondetails;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import java.util.List;

import app.util.a_2;
import kd.k_2;
import od.d_2;
import qd.e_2;
import qd.g_2;
import slider.SliderAdapter;
import vd.p;
import wd.i_2;

/**
 * Coroutine body run once for each item list. It hands the list to the slider adapter and redraws
 * the slider.
 */
@e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$3", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ItemsUpdateSuspendLambda extends g_2 implements p {
    public final CollectionDetailsActivity activity;
    public Object items;

    public ItemsUpdateSuspendLambda(CollectionDetailsActivity collectionDetailsActivity, d_2<? super ItemsUpdateSuspendLambda> dVar) {
        super(2, (d_2) dVar);
        this.activity = collectionDetailsActivity;
    }

    @Override // vd.p
    public final Object n(Object obj, Object dVar) {
        return ((ItemsUpdateSuspendLambda) (Object) create((List) obj, (d_2) dVar)).invokeSuspend(k_2.a);
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> dVar) {
        ItemsUpdateSuspendLambda itemsUpdateSuspendLambda = new ItemsUpdateSuspendLambda(this.activity, (d_2) dVar);
        // Each run gets its own instance, so items from one emission never leak into another.
        itemsUpdateSuspendLambda.items = obj;
        return (d_2<k_2>) (d_2) itemsUpdateSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int reason;
        a_2.j(obj);
        List list = (List) this.items;
        CollectionDetailsActivity collectionDetailsActivity = this.activity;
        reason = CollectionDetailsActivity.DEFAULT_STATUS;
        SliderAdapter adapter = (SliderAdapter) collectionDetailsActivity.sliderAdapter.getValue();
        i_2.f(list, "items");
        // The list must be assigned before refresh is called, or the refresh draws the old items.
        adapter.items = list;
        adapter.refresh();
        return k_2.a;
    }
}
