/*
 * Builds and holds one tracker per work constraint: battery not low, battery charging, network
 * state and storage not low. Each is built on the application context and shares the given
 * main-thread executor, so all listener dispatch goes through that one executor. The network
 * tracker's implementation is chosen by API level.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import app.executor.MainThreadExecutor;

import androidx.work.impl.constraints.NetworkState;

import kotlin.jvm.internal.Intrinsics;

public final class Trackers {

    public final ConstraintTracker<Boolean> batteryNotLowTracker;

    public final BatteryChargingTracker batteryChargingTracker;

    public final ConstraintTracker<NetworkState> networkStateTracker;

    public final ConstraintTracker<Boolean> storageNotLowTracker;

    public Trackers(Context context, MainThreadExecutor taskExecutor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Each tracker receives the application context rather than the caller's, so none keeps a
        // reference to a short-lived context such as an activity.
        ConstraintTracker<Boolean> batteryNotLowTracker = new BatteryNotLowTracker(applicationContext, taskExecutor);

        Context applicationContext1 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext1, "context.applicationContext");
        BatteryChargingTracker batteryChargingTracker = new BatteryChargingTracker(applicationContext1, taskExecutor);

        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        ConstraintTracker<NetworkState> networkStateTracker;
        StorageNotLowTracker storageNotLowTracker;

        // Reading the tag makes sure the network tag class is initialised
        String TAG = NetworkStateHelper.TAG;

        // API 24 and newer use the callback-based NetworkStateTracker; older versions fall back to
        // ConnectivityReceiver, so for example API 23 gets ConnectivityReceiver.
        if (Build.VERSION.SDK_INT >= 24) {
            networkStateTracker = new NetworkStateTracker(applicationContext2, taskExecutor);
        }
        else {
            networkStateTracker = new ConnectivityReceiver(applicationContext2, taskExecutor);
        }
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
        storageNotLowTracker = new StorageNotLowTracker(applicationContext3, taskExecutor);
        // Fields are assigned only after every tracker has been created, so a constructor that
        // throws leaves no partly filled Trackers.
        this.batteryNotLowTracker = batteryNotLowTracker;
        this.batteryChargingTracker = batteryChargingTracker;
        this.networkStateTracker = networkStateTracker;
        this.storageNotLowTracker = storageNotLowTracker;
    }
}
