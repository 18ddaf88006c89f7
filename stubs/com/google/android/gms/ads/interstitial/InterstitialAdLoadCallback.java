// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told when a stand-in interstitial has loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
