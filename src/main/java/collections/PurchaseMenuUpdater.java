/*
 * Coroutine body run on each purchase-state emission to show or hide the toolbar's purchase menu
 * item. invoke unboxes the Boolean, creates a fresh instance on the same binding and runs
 * invokeSuspend at once. The emitted value itself is never read: visibility comes from
 * BillingManager's premium flag, so the item is hidden exactly when that flag is true, whatever
 * the flow emitted.
 */
package collections;

import android.view.Menu;
import android.view.MenuItem;

import app.billing.BillingManager;

import com.zaltelio.finder.identifier.R;

import databinding.CollectionsFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.CollectionsFragment$bindViewModel$1$1$2", f = "CollectionsFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseMenuUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CollectionsFragmentBinding binding;


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PurchaseMenuUpdater(binding, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object purchased, Object continuation) {
        // Unboxing throws a NullPointerException if the flow emits null.
        boolean purchasedBool = (Boolean) purchased;
        Continuation completion = (Continuation) continuation;
        return ((PurchaseMenuUpdater) (Object) create(Boolean.valueOf(purchasedBool), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);

            Menu menu = binding.toolBar.getMenu();
            // With no menu or no purchase item there is nothing to change, so the emission is
            // ignored.
            MenuItem itemPurchase =
                    ((menu != null)
                            ? menu.findItem(R.id.itemPurchase)
                            : null);

            if (itemPurchase != null) {
                // Reading the instance makes sure the billing class is initialised
                BillingManager billingManager = BillingManager.INSTANCE;
                itemPurchase.setVisible(!BillingManager.Companion.isPremium());
            }

        return Unit.INSTANCE;
    }


    public PurchaseMenuUpdater(CollectionsFragmentBinding binding, Continuation<? super PurchaseMenuUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }
}
