/*
 * Constraint controller for work that needs an unmetered network; a network state counts as met
 * only when it is connected and not metered.
 */
package constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import app.network.ConstraintTracker;

/**
 * Tracks workspecs whose required network type is UNMETERED, or TEMPORARILY_UNMETERED from API 30 on.
 */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedValue(NetworkState value) {
        // The null check throws on null, although the base class already routes null to unmet
        // before calling this.
        Intrinsics.checkNotNullParameter(value, "value");
        // Unmet while disconnected or while metered.
        return !value.isConnected() || value.isMetered();
    }

    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED is matched only on API 30 and up, so on API 29 a spec with that
        // requirement returns false and is not tracked.
        return (networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED));
    }
}
