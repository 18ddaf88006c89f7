/*
 * Checks the launch flow under Robolectric: the launcher activity starts MainActivity only once
 * five seconds of main-looper time have passed, and the screen it opens begins on the first pager
 * page. Looper time is advanced by hand, so the delay is simulated rather than waited out.
 */
package com.zaltelio.finder.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainAfterFiveSeconds() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // After four of the five seconds nothing may have started yet; the next one-second idle
        // crosses the threshold.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the captured intent checks that the screen actually opens
        // with what the launcher sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }
}
