/*
 * Constraint controller for work that must not run on low storage; a false reading from the
 * tracker counts as unmet.
 */
package constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;

/**
 * Tracks workspecs that require storage not to be low.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedValue(Boolean value) {
        // Returns true, meaning unmet, for a false reading; the base class handles null before
        // this point.
        return !value.booleanValue();
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiresStorageNotLow();
    }

}
