package constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;
import app.network.ConstraintTrackerTag;

/**
 * Constraint Controllers track when their constraint is {@code met} or {@code unmet}.
 *
 * @param <T> The type of data this constraint is concerned about.
 */
public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {

    /**
     * Listens to this tracker only while at least one matching workspec exists; replace() adds and
     * removes the registration.
     */
    public final ConstraintTracker<T> tracker;
    /**
     * Holds only the workspecs for which hasConstraint returned true, in input order, duplicates
     * kept.
     */
    public final ArrayList matchingSpecs;
    /**
     * Parallel to matchingSpecs: entry i is the id of matchingSpecs entry i.
     */
    public final ArrayList matchingIds;
    public ConstraintController.ConstraintListener listener;
    /**
     * Stays null until the first tracker callback, and null is reported as not met.
     */
    public T currentValue;

    public ConstraintController(ConstraintTracker<T> tracker) {
        Intrinsics.checkNotNullParameter(tracker,"tracker");
        this.tracker = tracker;
        matchingSpecs = new ArrayList();
        matchingIds = new ArrayList();
    }

    /**
     * Returns true when the value means the constraint is unmet.
     */
    public abstract boolean isConstrainedValue(T value);

    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * This method manages setting the new list of matching workspecs and updating the current
     * callback for the new workspecs, if there is one.
     */
    public final void replace(Iterable<WorkSpec> workSpecs) {
        Intrinsics.checkNotNullParameter(workSpecs, "workSpecs");
        // Both lists are cleared first, so each call fully replaces the previous set.
        this.matchingSpecs.clear();
        matchingIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                this.matchingSpecs.add(workSpec);
            }
        }
        for (WorkSpec workSpec : (ArrayList<WorkSpec>) this.matchingSpecs) {
            matchingIds.add(workSpec.id);
        }
        // With nothing left to match, stop receiving tracker updates.
        if (this.matchingSpecs.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = this.tracker;
            // The tracker's lock guards its listener set and state, so the first-listener check
            // and state setup happen together.
            synchronized (constraintTracker.lock) {
                if (constraintTracker.listeners.add(this)) {
                    // Only the first listener makes the tracker load its initial state and start
                    // tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.state = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTrackerTag.TAG, constraintTracker.getClass().getSimpleName() + ": initial state = " + constraintTracker.state);
                        constraintTracker.startTracking();
                    }
                    // A newly added listener gets the current state at once; one already
                    // registered gets no extra callback here.
                    onConstraintChanged(constraintTracker.state);
                }
            }
        }
        // Runs on every path, so the listener sees the new spec list checked against the last
        // known value.
        notifyListener(this.listener, this.currentValue);
    }

    @Override
    public final void onConstraintChanged(T newValue) {
        currentValue = newValue;
        notifyListener(this.listener, newValue);
    }

    /**
     * Reports nothing while the spec list is empty or no listener is set.
     */
    public final void notifyListener(ConstraintController.ConstraintListener listener, T value) {
        if (!this.matchingSpecs.isEmpty() && listener != null) {
            // Null is treated as not met before isConstrainedValue is asked.
            if (value == null || isConstrainedValue(value)) {
                listener.onConstraintNotMet(this.matchingSpecs);
                return;
            }
            listener.onConstraintMet(this.matchingSpecs);
        }
    }

    public interface ConstraintListener {
        /**
         * Called when the constraint state is set, or modified to {@code met} state.
         */
        void onConstraintMet(ArrayList workSpecs);

        /**
         * Called when the constraint state is modified to {@code unmet} state.
         */
        void onConstraintNotMet(ArrayList workSpecs);
    }
}
