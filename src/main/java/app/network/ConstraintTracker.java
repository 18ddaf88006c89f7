/*
 * Base for trackers that watch one device condition and push changes to registered listeners.
 * Subclasses provide the initial value and start or stop watching. setState records each new value
 * under a shared lock and posts the change, together with a snapshot of the listeners, to the
 * main-thread executor's callback. Removing the last listener stops tracking.
 */
package app.network;

import android.content.Context;

import app.executor.MainThreadExecutor;
import app.executor.TaskRunner;

import androidx.work.impl.constraints.ConstraintListener;

import constraints.ConstraintController;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tasks.DispatchRunnable;

public abstract class ConstraintTracker<T> {

    public final TaskRunner taskExecutor;

    public final Context appContext;

    public T state;

    /**
     * Guards both state and listeners; setState and removeListener synchronize on it, so a state
     * change and a listener removal never interleave.
     */
    public final Object lock;

    public final LinkedHashSet<ConstraintListener<T>> listeners;


    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void setState(final T newState) {
        synchronized (lock) {
            T prevState = ConstraintTracker.this.state;
            // A null previous state always counts as a change, even if the new value is also null;
            // otherwise equal values are dropped so listeners only hear real transitions.
            if ((prevState == null) || !Intrinsics.areEqual(prevState, newState)) {
                ConstraintTracker.this.state = newState;
                // Copying the set while holding the lock lets the posted task iterate its own list
                // without racing later removeListener calls on the live set.
                final List listenersCopy = CollectionsKt.toList(listeners);
                ((MainThreadExecutor) taskExecutor).callback.execute(new DispatchRunnable(listenersCopy, 1, this));
            }
        }
    }

    public ConstraintTracker(Context context, MainThreadExecutor taskRunner) {
        this.taskExecutor = taskRunner;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
    }

    final public void removeListener(ConstraintController listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (lock) {
            // Tracking stops only when this call actually removed the listener and left the set
            // empty; removing a listener that was never added changes nothing.
            if (ConstraintTracker.this.listeners.remove(listener) &&
                    ConstraintTracker.this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

}
