/*
 * Bridges ConnectivityManager network callbacks to a NetworkStateTracker. On a capabilities change
 * or a lost connection it logs the event, rereads the whole network state from the tracker's
 * connectivity manager, and hands it to setState, which drops values equal to the current one.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    public final NetworkStateTracker tracker;

    public NetworkCallbackImpl(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        Logger.get().debug(NetworkStateHelper.TAG, "Network capabilities changed: " + capabilities);
        NetworkStateTracker networkStateTracker = this.tracker;
        // The capabilities passed in are only logged; the new state comes from a fresh query of
        // the active network, which may not be the network this callback fired for.
        networkStateTracker.setState(NetworkStateHelper.getNetworkState(networkStateTracker.connectivityManager));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Logger.get().debug(NetworkStateHelper.TAG, "Network connection lost");
        NetworkStateTracker networkStateTracker = this.tracker;
        networkStateTracker.setState(NetworkStateHelper.getNetworkState(networkStateTracker.connectivityManager));
    }

}
