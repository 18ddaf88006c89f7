package constraints.worker;

import internal.Intrinsics;

import work.Logger;

public final class ConstraintTrackingTag {
    public static final String TAG;

    static {
        // The tag is built once when the class loads and must not be null.
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
