/*
 * Builds a NetworkState snapshot from a ConnectivityManager and owns the logging tag shared by the
 * network tracker code. The four flags come from separate queries: connection and roaming from the
 * active NetworkInfo, validation from the active network's capabilities, and metering from the
 * compat helper.
 */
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

    public static final NetworkState getNetworkState(ConnectivityManager manager) {
        Intrinsics.checkNotNullParameter(manager, "<this>");

        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // No active network info means not connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isValidated = false;

        try {
            // getActiveNetwork needs API 23, so on older devices the capabilities lookup is
            // skipped and validation always reports false.
            Network activeNetwork = Build.VERSION.SDK_INT >= 23 ? manager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = activeNetwork == null ? null : manager.getNetworkCapabilities(activeNetwork);
            // isValidated stays false when the capabilities are null or a SecurityException is thrown.
            if (networkCapabilities != null) {
                isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            Logger.get().error(NetworkStateHelper.TAG, "Unable to validate active network", e);
        }

        boolean isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(manager);
        // Missing network info yields false here, the same result as when the network is roaming.
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();

        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);

    }
}
