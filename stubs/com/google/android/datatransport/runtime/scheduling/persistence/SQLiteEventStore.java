// Stand-in for Google's datatransport SQLiteEventStore (transport-runtime, a Crashlytics dependency not served here):
// here it keeps only the dropped-event counts (in memory) and the cursor-function type its queries use.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

public class SQLiteEventStore implements ClientHealthMetricsStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    private final Map<String, Long> droppedCounts = new HashMap<>();

    public interface Function<T, U> {
        U apply(T input);
    }

    @Override
    public synchronized void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long count = droppedCounts.get(key);
        droppedCounts.put(key, (count == null ? 0L : count) + eventsDroppedCount);
    }

    @Override
    public synchronized void resetClientMetrics() {
        droppedCounts.clear();
    }
}
