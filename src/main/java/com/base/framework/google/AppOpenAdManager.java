/*
 * Keeps one app-open ad loaded and shows it whenever the app's process returns to the foreground,
 * unless the user is premium. Activity lifecycle callbacks record the most recently started or
 * resumed activity in currentActivity, and the process-level ON_START event calls showAd, which
 * displays the cached ad over that activity. A cached ad counts as usable only while it is under
 * four hours old. After the ad is dismissed or fails to show, the cached ad is cleared,
 * dismissListener is told, and a new load begins, so there is usually one ad waiting for the next
 * foreground.
 */
package com.base.framework.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves as both the per-activity callback and the process lifecycle observer, so the
 * activity it tracks and the foreground event that shows the ad share the same state.
 */
public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The cached ad; null until a load succeeds and again after it is dismissed or fails to show.
     */
    public AppOpenAd appOpenAd;
    /**
     * Wall-clock milliseconds taken when the ad arrived; isAdAvailable measures the ad's age from
     * it.
     */
    public long loadTime;
    /**
     * The activity the ad is shown over, taken from whichever activity was last started or
     * resumed.
     */
    public Activity currentActivity;
    public final Application application;
    public final String adUnitId;
    public final String logTag = "AppOpenAdManager";
    /**
     * Holds the single shared manager; the application creates it once at startup and reuses it if
     * it already exists.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenAdManager instance;

    /**
     * Told when the ad closes, fails to show, or cannot be shown, so the waiting screen can move
     * on.
     */
    public DismissListener dismissListener;
    public static interface DismissListener {
        public void onDismissed();
    }

    public AppOpenAdManager(Application application, String adId) {
        this.application = application;
        this.adUnitId = adId;

        // Both registrations happen before the first load, so activity tracking is already running
        // when an ad arrives.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        loadAd();
    }

    public final void loadAd() {
        // A fresh cached ad is kept, so repeated calls do not replace it or send extra requests.
        if (this.isAdAvailable()) {
            Log.e(this.logTag, "AdNoLoaded");
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Each failed load immediately starts another request.
                loadAd();

                String message = "onAppOpenAdFailedToLoad: " + loadAdError.getMessage();
                Log.e(logTag, message);
            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                Log.e("HAOHAO", " AdLoaded");
                AppOpenAdManager.this.appOpenAd = ad;
                AppOpenAdManager.this.loadTime = new Date().getTime();
                Log.e(logTag, "AdLoaded");
            }
        };

        AdRequest request = new AdRequest.Builder().build();

        // The request is asynchronous; the result arrives only through loadCallback.
        AppOpenAd.load(this.application, this.adUnitId, request, loadCallback);
    }

    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 14,400,000, so
            // it is available; at exactly 4 hours it is not.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000L;
            return dateDifference < (numMilliSecondsPerHour * 4L);
        }
        return false;
    }

    public final void showAd() {
        if (appOpenAd != null && isAdAvailable()) {
            Log.d(this.logTag, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Clearing the ad first makes isAdAvailable false, so the loadAd call below
                    // really sends a new request.
                    appOpenAd = null;
                    if (dismissListener != null) {
                        dismissListener.onDismissed();
                    }
                    loadAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e(logTag, adError.getMessage());
                    // The failed ad is dropped and a new one requested; the listener may be unset
                    appOpenAd = null;
                    if (dismissListener != null) {
                        dismissListener.onDismissed();
                    }
                    loadAd();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                }
            };
            // The ad is shown only over a tracked activity that is not SubscriptionActivity;
            // otherwise nothing happens here and the listener is not called.
            if (this.currentActivity != null) {
                if (this.currentActivity instanceof SubscriptionActivity == false) {
                    AppOpenAd ad = appOpenAd;
                    // checkNotNull throws if the value is null; the checks above already exclude
                    // null here.
                    Intrinsics.checkNotNull(ad);
                    ad.setFullScreenContentCallback(fullScreenContentCallback);
                    AppOpenAd ad1 = appOpenAd;
                    Intrinsics.checkNotNull(ad1);
                    Activity activity = currentActivity;
                    Intrinsics.checkNotNull(activity);
                    ad1.show(activity);
                }
            }
        } else {
            Log.d(logTag, "Can not show ad.");
            // With no usable ad, a new load starts and the listener is still told, so the caller
            // does not wait for an ad that will not appear.
            loadAd();
            DismissListener listener = dismissListener;
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is forgotten; the next started or resumed activity sets it again.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * ON_START comes from ProcessLifecycleOwner, so it fires when the whole app comes to the
     * foreground, not on every activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Premium users never see the ad, and the dismiss listener is not called for them.
        if (!BillingPref.INSTANCE.isPremium()) {
            showAd();
        }
    }
}
