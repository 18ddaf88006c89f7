// Stand-in for Google's datatransport ClientHealthMetricsStore (transport-runtime, a Crashlytics dependency not served
// here): counts of dropped events, by log source and reason.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    void resetClientMetrics();
}
