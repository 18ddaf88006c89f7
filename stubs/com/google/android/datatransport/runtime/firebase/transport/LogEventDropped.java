// Stand-in for Google's datatransport LogEventDropped (transport-runtime, a Crashlytics dependency not served here):
// why stored events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
