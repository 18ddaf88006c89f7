/*
 * Handles toolbar menu taps. The purchase item opens SubscriptionActivity using the toolbar's
 * context and reports the tap as handled. Any other item returns false and is left to other
 * handlers.
 */
package identifier.ui.home;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final HomeFragment fragment;
    public final Toolbar toolbar;

    public ToolbarMenuClickListener(HomeFragment homeFragment, Toolbar toolbar) {
        this.fragment = homeFragment;
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(toolbar, "$this_run");
        boolean handled;
        if (menuItem.getItemId() == R.id.itemPurchase) {
            homeFragment.startActivity(new Intent(toolbar.getContext(), SubscriptionActivity.class));
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
