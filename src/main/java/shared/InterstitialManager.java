/*
 * Keeps one loaded interstitial ad per manager and shows it before a follow-up action. The
 * constructor starts the first load. load requests a new ad only when none is held and none is
 * pending. show either runs the action at once or shows the held ad. After the ad is dismissed or
 * fails to show, show requests the next ad and runs the action.
 */
package shared;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.billing.BillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps one loaded interstitial ad. show() shows it before running the given action; a premium user, or no loaded ad,
 * gets the action at once.
 */
public final class InterstitialManager {
    /**
     * This static is not assigned in this class.
     */
    public static InterstitialManager instance;

    public final Application application;
    public final String adUnitId;
    public InterstitialAd interstitialAd;
    public boolean loading;

    public InterstitialManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        load();
    }

    public final void load() {
        // A held ad or a pending request blocks another load, so at most one request is
        // outstanding.
        if (interstitialAd != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(application, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                // After a failed load, no ad is held until the next load call, which show makes on
                // every use.
                interstitialAd = null;
            }
        });
    }

    public final void show(Activity activity, Function0<Unit> afterAd) {
        InterstitialAd ad = interstitialAd;
        // Premium users and calls made with no ad ready get the action at once, and a load is
        // started for the next time.
        if (BillingManager.Companion.isPremium() || ad == null) {
            load();
            afterAd.invoke();
            return;
        }
        // The field is cleared before showing, so one ad is never shown twice and the load after
        // it can fetch a fresh one.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                load();
                afterAd.invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show still runs the action, so the caller continues exactly once
                // whether the ad was seen or not.
                load();
                afterAd.invoke();
            }
        });
        ad.show(activity);
    }
}
