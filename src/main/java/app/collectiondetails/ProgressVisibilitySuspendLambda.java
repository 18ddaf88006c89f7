package app.collectiondetails;

import databinding.ActivityCollectionDetailsBinding;
import app.util.a_2;
import kd.k_2;
import od.d_2;
import qd.e_2;
import qd.g_2;
import vd.p;

/**
 * Coroutine body run once for each Boolean. It sets the progress bar's visibility.
 */
@e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$4", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressVisibilitySuspendLambda extends g_2 implements p {
    public final ActivityCollectionDetailsBinding binding;
    public boolean visible;

    public ProgressVisibilitySuspendLambda(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, d_2<? super ProgressVisibilitySuspendLambda> dVar) {
        super(2, (d_2) dVar);
        this.binding = activityCollectionDetailsBinding;
    }

    @Override // vd.p
    public final Object n(Object obj, Object dVar) {
        return ((ProgressVisibilitySuspendLambda) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (d_2) dVar)).invokeSuspend(k_2.a);
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> dVar) {
        ProgressVisibilitySuspendLambda progressVisibilitySuspendLambda = new ProgressVisibilitySuspendLambda(this.binding, (d_2) dVar);
        // The Boolean is unboxed here, so a null emission throws a NullPointerException.
        progressVisibilitySuspendLambda.visible = ((Boolean) obj).booleanValue();
        return (d_2<k_2>) (d_2) progressVisibilitySuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.j(obj);
        // 8 is View.GONE and 0 is View.VISIBLE. true hides the bar and false shows it.
        this.binding.progressBar.setVisibility(this.visible ? 8 : 0);
        return k_2.a;
    }
}
