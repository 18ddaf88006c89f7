/*
 * Supplies the main pager with its two page fragments by position.
 */
package mainscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import collections.CollectionsFragment;

import identifier.ui.home.HomeFragment;

/**
 * The main screen's two pages: 0 = home (scan), 1 = the saved collection.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public static final int HOME = 0;
    public static final int COLLECTIONS = 1;

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // The fixed count limits the pager to positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than HOME yields the collections page. A new fragment is built on
        // each call.
        return position == HOME ? new HomeFragment() : new CollectionsFragment();
    }
}
