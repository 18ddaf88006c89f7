/*
 * Runs as a coroutine step for each premiumState emission. It looks up the purchase item in the
 * toolbar menu and shows it only when BillingManager reports that the user is not premium. invoke
 * builds a fresh instance through create, with the same binding, and runs invokeSuspend on it at
 * once, so each emission gets its own step object.
 */
package identifier.ui.home;

import android.view.Menu;
import android.view.MenuItem;

import app.billing.BillingManager;

import com.zaltelio.finder.identifier.R;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.FragmentHomeBinding;

import kotlin.jvm.functions.Function2;

import app.util.FlowUtils;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.home.HomeFragment$bindViewModel$1$1$2", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseMenuVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentHomeBinding binding;

    public PurchaseMenuVisibilityUpdate(FragmentHomeBinding binding, Continuation<? super PurchaseMenuVisibilityUpdate> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The emitted value must be a Boolean. invokeSuspend does not read it; visibility comes
        // from BillingManager at the moment the step runs.
        boolean booleanValue = (Boolean) obj;
        Continuation completion = (Continuation) obj1;
        return ((PurchaseMenuVisibilityUpdate) (Object) create(Boolean.valueOf(booleanValue), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is not stored; only the binding is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new PurchaseMenuVisibilityUpdate(binding, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object item) {
        FlowUtils.throwIfFailed(item);
        Menu menu = binding.toolBar.getMenu();
        MenuItem purchaseItem;
        // If the menu is null or has no itemPurchase entry, nothing is changed.
        if (menu != null) {
            purchaseItem = menu.findItem(R.id.itemPurchase);
        } else {
            purchaseItem = null;
        }
        if (purchaseItem != null) {
            // The purchase entry is only shown to non-premium users
            BillingManager billingManager = BillingManager.INSTANCE;
            purchaseItem.setVisible(!BillingManager.Companion.isPremium());
        }
        return Unit.INSTANCE;
    }
}
