/*
 * Base for constraint trackers fed by system broadcasts: subclasses supply an intent filter and
 * turn each received intent into state. Starting registers the tracker's single receiver on the
 * application context with that filter, and stopping unregisters the same receiver, so start and
 * stop calls are expected to come in pairs.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Logger;

import app.executor.MainThreadExecutor;

public abstract class BroadcastConstraintTracker<T> extends ConstraintTracker<T> {

    public final TrackerReceiver receiver;


    public BroadcastConstraintTracker(Context context, MainThreadExecutor taskRunner) {
        super(context, taskRunner);
        // Created once per tracker and forwarding each intent to handleIntent, so register and
        // unregister always act on the same receiver instance.
        receiver = new TrackerReceiver((BroadcastConstraintTracker<Object>) this);
    }

    abstract public IntentFilter getIntentFilter();

    abstract public void handleIntent(Intent intent);



    @Override
    final public void startTracking() {
        Logger.get().debug(BroadcastTrackerTag.TAG, getClass().getSimpleName() + ": registering receiver");
        appContext.registerReceiver(receiver, getIntentFilter());
    }
    @Override
    final public void stopTracking() {
        Logger.get().debug(BroadcastTrackerTag.TAG, getClass().getSimpleName() + ": unregistering receiver");
        appContext.unregisterReceiver(receiver);
    }

}
