package shared;

import android.app.Application;

import com.base.framework.google.AppOpenAdManager;

/**
 * Holds the application's ad managers, set up by BaseApplication, for the screens to share.
 */
public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance;

    public Application application;
    public InterstitialManager interstitialManager;
    public AppOpenAdManager appOpenAdManager;

    public final InterstitialManager getInterstitialManager() {
        if (interstitialManager == null) {
            interstitialManager = InterstitialManager.instance;
        }
        return interstitialManager;
    }
}
