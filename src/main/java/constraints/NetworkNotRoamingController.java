package constraints;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import intrinsics.Intrinsics;
import app.network.ConstraintTracker;
import tracking.NetworkState;

/**
 * Tracks workspecs whose j.a is 3 on any API level, or 6 from API 30 on.
 */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedValue(NetworkState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Unmet while disconnected or while roaming.
        return !value.isConnected || value.isRoaming;
    }

    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        int networkType = workSpec.j.a;
        return (networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6));
    }
}
