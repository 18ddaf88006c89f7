/*
 * Tests MainActivity's pager and its double-back exit. setUp builds the activity and idles the
 * looper so that the first page's fragment is attached and resumed before each test.
 */
package com.zaltelio.finder.identifier.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import collections.CollectionsFragment;

import com.zaltelio.finder.identifier.R;

import identifier.ui.home.HomeFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The page the pager shows, as ViewPager2's FragmentStateAdapter tags it. */
    private Fragment shownPage() {
        // FragmentStateAdapter tags each fragment with "f" plus its item id, and item ids equal
        // positions unless the adapter overrides them.
        return main.getSupportFragmentManager().findFragmentByTag("f" + main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void homeFirstThenSecondBarItemShowsCollections() {
        assertTrue(shownPage() instanceof HomeFragment);
        assertTrue(shownPage().isResumed());

        // Child 1 of the bottom bar is its second item; idling lets the pager switch pages and
        // resume the new fragment.
        main.binding.bottomBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(shownPage() instanceof CollectionsFragment);
        assertTrue(shownPage().isResumed());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() {
        // The first back press only shows the toast and keeps the activity open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast());

        // 1.9 seconds is still inside the window, so the second press finishes.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsDoesNotFinish() {
        main.onBackPressed();
        // After exactly two seconds the window counts as expired, and the second press only shows
        // the toast again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
