/*
 * Function reference handed to the list adapter as its item-click callback. invoke casts the
 * argument to a Bug; then, if the fragment has an activity, it creates the shared instance holder
 * on first use and asks its interstitial manager to show, passing a BugDetailsLauncher for that
 * bug.
 */
package collections;

import shared.SharedInstanceHolder;

import androidx.fragment.app.FragmentActivity;

import com.zaltelio.finder.identifier.data.model.Bug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the list. A null bug throws, and nothing opens when getActivity() returns null.
 */
public final class ItemClickReference extends FunctionReferenceImpl implements Function1 {

    public ItemClickReference(CollectionsFragment fragment) {
        // The name and signature describe the referenced fragment method for reflection, equality
        // and toString; invoke itself does not call that method.
        super(1, fragment,
                CollectionsFragment.class,
                "itemClick",
                "itemClick(Lcom/zaltelio/finder/identifier/data/model/Bug;)V", 0);
    }

    @Override
    public final Object invoke(Object p) {
        Bug p0 = (Bug) p;
        Intrinsics.checkNotNullParameter(p0, "p0");
        final CollectionsFragment fragment = (CollectionsFragment) this.receiver;

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The holder is created on the first click if nothing has set it yet, and reused
            // afterwards.
            if (SharedInstanceHolder.instance == null) {
                SharedInstanceHolder.instance = new SharedInstanceHolder();
            }
            SharedInstanceHolder holder = SharedInstanceHolder.instance;
            Intrinsics.checkNotNull(holder);
            holder.getInterstitialManager().show(activity, new BugDetailsLauncher(fragment, p0));
        }
        return Unit.INSTANCE;
    }

}
