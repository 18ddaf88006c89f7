/*
 * Tracks network state by subclassing BroadcastConstraintTracker with NetworkState values. The
 * first value is read from ConnectivityManager through NetworkStateHelper, the intent filter
 * subscribes to the connectivity broadcast, and each matching broadcast re-reads the state and
 * hands it to setState.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import app.executor.MainThreadExecutor

class ConnectivityReceiver(context: Context, mainThreadExecutor: MainThreadExecutor) :
    BroadcastConstraintTracker<NetworkState>(context, mainThreadExecutor) {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getInitialState(): NetworkState = NetworkStateHelper.getNetworkState(connectivityManager)

    override fun getIntentFilter(): IntentFilter = IntentFilter(
        @Suppress("DEPRECATION")
        ConnectivityManager.CONNECTIVITY_ACTION
    )

    override fun handleIntent(intent: Intent) {
        @Suppress("DEPRECATION")
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
            setState(NetworkStateHelper.getNetworkState(connectivityManager))
        }
    }
}
