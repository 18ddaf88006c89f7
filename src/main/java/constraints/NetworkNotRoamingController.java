package constraints;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;

/**
 * Tracks workspecs that require a network that is not roaming.
 */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedValue(NetworkState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Unmet while disconnected or while roaming.
        return !value.isConnected() || !value.isNotRoaming();
    }

    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }
}
