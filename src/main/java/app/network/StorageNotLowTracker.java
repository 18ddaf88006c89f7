/*
 * Reports whether device storage is not low, as a Boolean. getInitialState reads the last sticky
 * broadcast that matches getIntentFilter. handleIntent then turns each later storage-OK or
 * storage-low broadcast into setState(true) or setState(false).
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Logger;

import app.executor.MainThreadExecutor;

/**
 * Tracks whether device storage is not low, from the sticky ACTION_DEVICE_STORAGE_OK / LOW
 * broadcasts (no sticky broadcast means storage is fine).
 */
@SuppressWarnings("deprecation")
public final class StorageNotLowTracker extends BroadcastConstraintTracker<Boolean> {

    public StorageNotLowTracker(Context context, MainThreadExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        // Registering a null receiver only returns the current sticky intent for the filter and
        // subscribes nothing; a null result means no storage broadcast has been sent yet, which
        // counts as storage being fine.
        Intent intent = appContext.registerReceiver(null, getIntentFilter());
        if (intent == null || intent.getAction() == null) {
            return true;
        }
        switch (intent.getAction()) {
            case Intent.ACTION_DEVICE_STORAGE_OK:
                return true;
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                return false;
            default:
                return null;
        }
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return intentFilter;
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        // An intent with no action leaves the state unchanged, and so does any action other than
        // the two in the filter.
        if (action == null) {
            return;
        }
        Logger.get().debug(StorageNotLowTag.TAG, "Received " + action);
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(action)) {
            setState(false);
        }
    }
}
