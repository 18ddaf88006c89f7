/*
 * Follows the device's default network for a constraint tracker: getInitialState reads the current
 * state through NetworkStateHelper, startTracking registers networkCallback with
 * ConnectivityManager as the default-network callback, and stopTracking unregisters that same
 * object, so the two calls are meant to be paired. Errors from either call are logged, not thrown.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;

import app.executor.MainThreadExecutor;

/**
 * Network tracker for API 24 and up: follows the default network through NetworkCallbackImpl,
 * registered while tracking.
 */
public final class NetworkStateTracker extends ConstraintTracker<NetworkState> {

    public final ConnectivityManager connectivityManager;

    /**
     * Created once and kept in a field because unregisterNetworkCallback must receive the very
     * object that was registered; the callback is given this tracker.
     */
    public final NetworkCallbackImpl networkCallback = new NetworkCallbackImpl(this);

    public NetworkStateTracker(Context context, MainThreadExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        return NetworkStateHelper.getNetworkState(connectivityManager);
    }

    @Override
    public void startTracking() {
        try {
            Logger.get().debug(NetworkStateHelper.TAG, "Registering network callback");
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.get().error(NetworkStateHelper.TAG, "Received exception while registering network callback", e);
        }
    }

    @Override
    public void stopTracking() {
        try {
            Logger.get().debug(NetworkStateHelper.TAG, "Unregistering network callback");
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.get().error(NetworkStateHelper.TAG, "Received exception while unregistering network callback", e);
        }
    }
}
