package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.work.Logger;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateHelper {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    /**
     * isConnected and the roaming flag are both false when there is no active network info.
     */
    public static final NetworkState getNetworkState(ConnectivityManager manager) {
        Intrinsics.checkNotNullParameter(manager, "<this>");

        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isConnectedMobile = false;

        try {
            Network activeNetwork2 = Build.VERSION.SDK_INT >= 23 ? manager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = activeNetwork2 == null ? null : manager.getNetworkCapabilities(activeNetwork2);
            // Despite its name, isConnectedMobile records whether the active network is validated.
            // It stays false when the capabilities are null or a SecurityException is thrown.
            if (networkCapabilities != null) {
                // 16 is the "validated" network capability
                isConnectedMobile = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            // The failure is only logged, and the state is still built with validation set to
            // false.
            Logger.get().error(NetworkStateHelper.TAG, "Unable to validate active network", e);
        }

        boolean isMeteredMobile = ConnectivityManagerCompat.isActiveNetworkMetered(manager);
        boolean isNotRoamingMobile = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();

        return new NetworkState(isConnected, isConnectedMobile, isMeteredMobile, isNotRoamingMobile);

    }
}
