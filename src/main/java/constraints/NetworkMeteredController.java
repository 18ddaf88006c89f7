/*
 * Constraint controller for work that needs any connected network; the network state from the
 * tracker decides whether the constraint is met.
 */
package constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;

/**
 * Tracks workspecs whose required network type is CONNECTED.
 */
public final class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedValue(NetworkState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Below API 26 a connection is enough; from 26 on the network must also be validated, so a
        // connected but unvalidated network counts as unmet.
        if (Build.VERSION.SDK_INT < 26) {
            return !value.isConnected();
        }
        return !value.isConnected() || !value.isValidated();
    }

    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only an exact CONNECTED requirement matches; UNMETERED and other types are not tracked
        // here.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }
}
