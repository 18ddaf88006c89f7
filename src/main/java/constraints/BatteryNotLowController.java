/*
 * Constraint controller for work that must not run on a low battery; a false reading from the
 * tracker counts as unmet.
 */
package constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;

/**
 * Tracks workspecs that require the battery not to be low.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrainedValue(Boolean value) {
        // A true reading means met; null is already routed to unmet by the base class, so unboxing
        // here does not see null.
        return !value;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiresBatteryNotLow();
    }
}
