// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (Crashlytics is not served here): logs an analytics event.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
