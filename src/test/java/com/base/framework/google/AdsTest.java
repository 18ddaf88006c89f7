package com.base.framework.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import r2.InterstitialManager;
import r2.SharedInstanceHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Robolectric makes a new Application for each test but keeps static fields, so the ad managers BaseApplication
     * made for an earlier test would still be bound to that test's application: set them up afresh through the app's
     * own start-up, as a new process would, and let the first ads load.
     */
    @Before
    public void freshProcess() {
        BillingPref.INSTANCE.setPremium(false);
        if (AppOpenAdManager.instance != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenAdManager.instance);
        }
        AppOpenAdManager.instance = null;
        InterstitialManager.instance = null;
        SharedInstanceHolder.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        ShadowLooper.idleMainLooper();
    }

    /** The app goes to the background and comes back: the events ProcessLifecycleOwner sends its observers. */
    private static void backToForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appOpenAdShowsOnComingBackButNotOverThePaywall() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int shown = AppOpenAd.showCount;
        backToForeground();
        assertEquals(shown + 1, AppOpenAd.showCount);
        assertSame(launcher, AppOpenAd.lastShownOver);

        Robolectric.buildActivity(SubscriptionActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppOpenAdManager.instance.appOpenAd);
        backToForeground();
        assertEquals(shown + 1, AppOpenAd.showCount);
    }

    @Test
    public void interstitialRunsItsActionAfterTheAdAndPremiumSkipsTheAd() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        int[] runs = {0};
        Function0<Unit> action = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        int shown = InterstitialAd.showCount;

        SharedInstanceHolder.instance.getInterstitialManager().show(activity, action);
        assertEquals(1, runs[0]);
        assertEquals(shown + 1, InterstitialAd.showCount);

        ShadowLooper.idleMainLooper();
        assertNotNull(SharedInstanceHolder.instance.getInterstitialManager().interstitialAd);
        BillingPref.INSTANCE.setPremium(true);
        SharedInstanceHolder.instance.getInterstitialManager().show(activity, action);
        assertEquals(2, runs[0]);
        assertEquals(shown + 1, InterstitialAd.showCount);
    }
}
