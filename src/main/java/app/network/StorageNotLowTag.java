/*
 * Holds the WorkManager logging tag for storage-not-low tracking, computed once from a fixed name
 * when the class loads.
 */
package app.network;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class StorageNotLowTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tag;
    }


}
