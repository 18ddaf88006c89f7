/*
 * Handles taps on the scan button. If the fragment has an activity, it shows an interstitial
 * through the shared holder's manager and hands it a ScanLaunchAction to run.
 */
package identifier.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import shared.SharedInstanceHolder;

public final class ScanClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ScanClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // When the fragment is detached, getActivity returns null and the tap is ignored.
        if (activity != null) {
            // Lazily create the shared holder before handing it the scan action
            if (SharedInstanceHolder.instance == null) {
                SharedInstanceHolder.instance = new SharedInstanceHolder();
            }
            SharedInstanceHolder instance = SharedInstanceHolder.instance;
            Intrinsics.checkNotNull(instance);
            instance.getInterstitialManager().show(activity, new ScanLaunchAction(fragment));
        }
    }
}
