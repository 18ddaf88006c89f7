/*
 * Coroutine step that pushes each emitted list of items into the activity's image slider adapter.
 * invoke builds a fresh instance through create, which holds the list, and runs invokeSuspend on
 * it. invokeSuspend replaces the adapter's items and then calls refresh.
 */
package app.collectiondetails;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import java.util.List;

import app.util.FlowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import adapter.ImageSliderAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$3", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ItemsUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectionDetailsActivity activity;
    // Set by create on the instance that runs; holds the list just as it was emitted.
    public Object items;

    public ItemsUpdateSuspendLambda(CollectionDetailsActivity collectionDetailsActivity, Continuation<? super ItemsUpdateSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.activity = collectionDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ItemsUpdateSuspendLambda) (Object) create((List) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ItemsUpdateSuspendLambda itemsUpdateSuspendLambda = new ItemsUpdateSuspendLambda(this.activity, (Continuation) completion);
        itemsUpdateSuspendLambda.items = obj;
        return (Continuation<Unit>) (Continuation) itemsUpdateSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the adapter is touched.
        FlowUtils.throwIfFailed(obj);
        List list = (List) this.items;
        CollectionDetailsActivity collectionDetailsActivity = this.activity;
        ImageSliderAdapter adapter = collectionDetailsActivity.getSliderAdapter();
        // A null list throws here, before the adapter changes, so the slider keeps its old items.
        Intrinsics.checkNotNullParameter(list, "items");
        // The adapter keeps this same list object. refresh has to follow, since assigning the
        // field by itself runs no code in the adapter.
        adapter.items = list;
        adapter.refresh();
        return Unit.INSTANCE;
    }
}
