/*
 * Builds the WorkManager log tag once, when the class loads, from the fixed prefix string, and
 * keeps it as a constant.
 */
package constraints.worker;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintTrackingTag {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
