// Stand-in for Google Mobile Ads' FullScreenContentCallback: a stand-in full-screen ad calls onAdShowedFullScreenContent
// and then onAdDismissedFullScreenContent at once when shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
