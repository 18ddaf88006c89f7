// Stand-in for Google's datatransport SynchronizationGuard (transport-runtime, a Crashlytics dependency not served here):
// the unit of work run under the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
