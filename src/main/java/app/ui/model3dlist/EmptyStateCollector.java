package app.ui.model3dlist;

import android.view.View;

import app.databinding.ListBinding;

import kd.k_2;

import od.d_2;

import vd.p;

@qd.e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity$bindViewModel$1$2", f = "Model3DListActivity.kt", l = {}, m = "invokeSuspend")
public final class EmptyStateCollector extends qd.g_2 implements p {
    public boolean Z$0;
    public final ListBinding binding;

    public EmptyStateCollector(ListBinding listBinding, d_2<? super EmptyStateCollector> completion) {
        super(2, (d_2) completion);
        this.binding = listBinding;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> completion) {
        EmptyStateCollector emptyStateCollector = new EmptyStateCollector(binding, (d_2) completion);
        // Unboxing here means a null emission throws before any view changes.
        emptyStateCollector.Z$0 = ((Boolean) obj).booleanValue();
        return (d_2<k_2>) (d_2) emptyStateCollector;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        // Each emission builds a fresh instance carrying its own flag.
        return ((EmptyStateCollector) (Object) create(Boolean.valueOf(booleanValue), (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f1.a_2.j(obj);
        boolean z = Z$0;
        // The flag is inverted for visibility. True hides the loading view and false shows it.
        binding.loadingView.setVisibility(z ? View.GONE : View.VISIBLE);
        return k_2.a;
    }
}
