package com.base.framework.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import shared.InterstitialManager;
import shared.SharedInstanceHolder;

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

    /**
     * Starts the app as AppStart does: first the manifest's lifecycle-process provider, as Android creates it at process
     * start (Robolectric creates a provider only when its authority is first asked for), then the launcher, which opens
     * MainActivity after the splash.
     */
    private static ActivityController<MainActivity> startApp() {
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.zaltelio.finder.identifier.lifecycle-process").close();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        launcher.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        launcher.stop().destroy();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The user presses Home and comes back: the activity on top stops, the process lifecycle stops, and it starts again. */
    private static void backToForeground(ActivityController<?> top) {
        top.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        top.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appOpenAdShowsOnComingBackToMainButNotOverThePaywall() {
        ActivityController<MainActivity> main = startApp();
        int shown = AppOpenAd.showCount;
        backToForeground(main);
        assertEquals(shown + 1, AppOpenAd.showCount);
        assertSame(main.get(), AppOpenAd.lastShownOver);

        main.pause();
        ActivityController<SubscriptionActivity> paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        main.stop();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppOpenAdManager.instance.appOpenAd);
        backToForeground(paywall);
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
