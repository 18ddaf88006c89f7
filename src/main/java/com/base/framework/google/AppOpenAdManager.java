package com.base.framework.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.v_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.framework.billing.utils.BillingPref;
import com.base.framework.billing.view.SubscriptionActivity;

import i5.e_2;
import i5.j_2;

import java.util.Date;

import wd.i_2;

/**
 * Keeps at most one loaded app-open ad and remembers the latest started or resumed activity.
 * Whenever the process lifecycle reaches ON_START, it shows the ad unless the user is premium.
 */
public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public k5.a_2 appOpenAd;
    public long loadTime;
    public Activity currentActivity;
    public final Application application;
    public final String adUnitId;
    public final String logTag = "AppOpenAdManager";
    @SuppressLint("StaticFieldLeak")
    public static AppOpenAdManager instance;

    public DismissListener dismissListener;
    public static interface DismissListener {
        public void onDismissed();
    }

    public AppOpenAdManager(Application application, String adId) {
        this.application = application;
        this.adUnitId = adId;

        // Both registrations come before the first load, so activity tracking and ON_START
        // handling are in place however long the load takes.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.D.A.a(this);

        loadAd();
    }

    /**
     * Does nothing while a fresh ad is held. Otherwise it requests a new one, and the result
     * arrives later through the callback.
     */
    public final void loadAd() {
        if (this.isAdAvailable()) {
            Log.e(this.logTag, "AdNoLoaded");
            return;
        }
        k5.a_2.a_3 loadCallback = new k5.a_2.a_3() {

            @Override
            public final void i(j_2 loadAdError) {
                loadAd();

                String message = "onAppOpenAdFailedToLoad: " + loadAdError.b;
                Log.e(logTag, message);
            }

            @Override
            public final void k(Object o) {
                k5.a_2 appOpenAd = (k5.a_2) o;
                Log.e("HAOHAO", " AdLoaded");
                AppOpenAdManager.this.appOpenAd = appOpenAd;
                // The load time is stamped here so isAdAvailable can expire the ad by age.
                AppOpenAdManager.this.loadTime = new Date().getTime();
                Log.e(logTag, "AdLoaded");
            }
        };

        e_2 request = new e_2(new e_2.a_2());

        k5.a_2.b(this.application, this.adUnitId, request, loadCallback);
    }

    /**
     * An ad is usable only while non-null and less than 4 hours old: 4 × 3,600,000 ms = 14,400,000
     * ms.
     */
    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000L;
            return dateDifference < (numMilliSecondsPerHour * 4L);
        }
        return false;
    }

    /**
     * If no usable ad is held, this reloads and tells the listener at once, so code waiting for a
     * dismissal can continue.
     */
    public final void showAd() {
        if (appOpenAd != null && isAdAvailable()) {
            Log.d(this.logTag, "Will show ad.");

            v_2 fullScreenContentCallback = new v_2() {

                @Override
                public final void f() {
                    // The ad is cleared before loadAd, because loadAd returns early while
                    // isAdAvailable is still true.
                    appOpenAd = null;
                    if (dismissListener != null) {
                        dismissListener.onDismissed();
                    }
                    loadAd();
                }

                @Override
                public final void j(i5.a_2 adError) {
                    Log.e(logTag, adError.b);
                    dismissListener.onDismissed();
                }

                @Override
                public final void l() {
                }
            };
            // With no tracked activity, or on SubscriptionActivity, nothing is shown and the
            // listener is not called.
            if (this.currentActivity != null) {
                if (this.currentActivity instanceof SubscriptionActivity == false) {
                    k5.a_2 ad = appOpenAd;
                    i_2.c(ad);
                    // The callback is attached before showing, so dismissal and failure events
                    // reach it.
                    ad.c(fullScreenContentCallback);
                    k5.a_2 ad1 = appOpenAd;
                    i_2.c(ad1);
                    Activity activity = currentActivity;
                    i_2.c(activity);
                    ad1.d(activity);
                }
            }
        } else {
            Log.d(logTag, "Can not show ad.");
            loadAd();
            DismissListener listener = dismissListener;
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle b) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // This clears the field for any destroyed activity, and the next started or resumed
        // activity sets it again.
        this.currentActivity = null;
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (!BillingPref.INSTANCE.isPremium2()) {
            showAd();
        }
    }
}
