/*
 * Constraint controller for work that requires charging: it keeps the specs that ask for it, and a
 * false reading from its tracker counts as unmet.
 */
package constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.BatteryChargingTracker;

/**
 * Tracks workspecs that require the device to be charging.
 */
public final class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(BatteryChargingTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrainedValue(Boolean value) {
        // A true reading means met; a null never reaches this point, because the base class treats
        // null as unmet before calling it.
        return !value;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiresCharging();
    }
}
