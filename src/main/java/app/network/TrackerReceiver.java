/*
 * Broadcast receiver that hands each received intent to the tracker it was built for; the context
 * is only null-checked and otherwise unused.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerReceiver extends BroadcastReceiver {

    /**
     * Owning tracker; its handleIntent turns the intent into a state update.
     */
    public final BroadcastConstraintTracker<Object> tracker;


    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        tracker.handleIntent(intent);
    }

    public TrackerReceiver(BroadcastConstraintTracker<Object> tracker) {
        this.tracker = tracker;
    }
}
