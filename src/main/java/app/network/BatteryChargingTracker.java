/*
 * Reports whether the device is charging, as a Boolean constraint state. getInitialState reads the
 * last ACTION_BATTERY_CHANGED broadcast once. getIntentFilter chooses which broadcasts to follow
 * by API level. handleIntent turns each received action into setState(true) or setState(false) on
 * the base tracker.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import androidx.work.Logger;

import app.executor.MainThreadExecutor;

/**
 * Tracks whether the device is charging: read from the sticky ACTION_BATTERY_CHANGED intent, then
 * follows the charging / discharging (API 23+) or power connected / disconnected broadcasts.
 */
public final class BatteryChargingTracker extends BroadcastConstraintTracker<Boolean> {

    public BatteryChargingTracker(Context context, MainThreadExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        // Registering a null receiver for a sticky broadcast returns its last intent without
        // subscribing. A null result means none has been sent, and the initial state stays
        // unknown.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            Logger.get().error(BatteryChargingTag.TAG, "getInitialState - null intent received");
            return null;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a plugged-in device at 100 % reports true.
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Below API 23, any nonzero plug type counts as charging.
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT >= 23) {
            intentFilter.addAction(BatteryManager.ACTION_CHARGING);
            intentFilter.addAction(BatteryManager.ACTION_DISCHARGING);
        } else {
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        return intentFilter;
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Logger.get().debug(BatteryChargingTag.TAG, "Received " + action);
        // Both API-level pairs of actions are handled in one switch, so the same handler serves
        // whichever filter was registered. Any other action leaves the state unchanged.
        switch (action) {
            case BatteryManager.ACTION_CHARGING:
            case Intent.ACTION_POWER_CONNECTED:
                setState(true);
                break;
            case BatteryManager.ACTION_DISCHARGING:
            case Intent.ACTION_POWER_DISCONNECTED:
                setState(false);
                break;
        }
    }
}
