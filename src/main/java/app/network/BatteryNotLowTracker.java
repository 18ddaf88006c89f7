/*
 * Reports whether the battery is not low. getInitialState works this out from the level and scale
 * in the last ACTION_BATTERY_CHANGED intent. handleIntent then updates it from the BATTERY_OKAY
 * and BATTERY_LOW broadcasts that getIntentFilter names.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.work.Logger;

import app.executor.MainThreadExecutor;

/**
 * Tracks whether the battery is not low: true above 15 % (or when the status is unknown), then
 * follows the ACTION_BATTERY_OKAY / ACTION_BATTERY_LOW broadcasts.
 */
public final class BatteryNotLowTracker extends BroadcastConstraintTracker<Boolean> {

    public BatteryNotLowTracker(Context context, MainThreadExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            Logger.get().error(BatteryNotLowTag.TAG, "getInitialState - null intent received");
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // level / scale gives a fraction: level 12 of scale 100 gives 0.12, which is not above
        // 0.15, so the state is false; level 50 gives 0.5 and true.
        float batteryPercentage = level / (float) scale;
        // An unknown status counts as not low, whatever the level.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || batteryPercentage > 0.15f;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        return intentFilter;
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Logger.get().debug(BatteryNotLowTag.TAG, "Received " + action);
        if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            setState(false);
        }
    }
}
