/*
 * Holds the WorkManager logging tag for battery-not-low tracking, computed once from a fixed name
 * in a static initialiser.
 */
package app.network;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }

}
