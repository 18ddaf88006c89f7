package tasks;

import androidx.work.impl.constraints.ConstraintListener;

import app.network.ConstraintTracker;

import java.util.List;

/**
 * Delivers a tracker's state to a snapshot of its listeners (kind 1, the only kind: the tracker's
 * state-change dispatch). The state is read when the task runs.
 */
public final class DispatchRunnable implements Runnable {

    public final List listeners;
    public final int kind;
    public final ConstraintTracker tracker;

    public DispatchRunnable(List listeners, int kind, ConstraintTracker tracker) {
        this.listeners = listeners;
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object listener : listeners) {
            ((ConstraintListener<Object>) listener).onConstraintChanged(tracker.state);
        }
    }
}
