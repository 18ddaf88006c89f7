// Stand-in for Google's datatransport EventStore (transport-runtime, a Crashlytics dependency not served here): the
// store of events waiting for upload.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Removes events too old to send; returns how many were removed. */
    int cleanUp();

    /** Removes events that were uploaded. */
    void recordSuccess(Iterable<PersistedEvent> events);
}
