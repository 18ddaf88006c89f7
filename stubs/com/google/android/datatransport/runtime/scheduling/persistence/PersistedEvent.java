// Stand-in for Google's datatransport PersistedEvent (transport-runtime, a Crashlytics dependency not served here): an
// event stored for upload.
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class PersistedEvent {
}
