package androidx.lifecycle;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.base.framework.billing.utils.BillingPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zaltelio.finder.identifier.R;

/**
 * The app's banner helper: puts a loaded banner ad in the screen's banner slot, or hides the slot for a premium user.
 */
public final class BannerAds {
    private BannerAds() {
    }

    public static void showBanner(Activity activity, FrameLayout bannerView) {
        bannerView.removeAllViews();
        if (BillingPref.INSTANCE.isPremium()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        bannerView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
