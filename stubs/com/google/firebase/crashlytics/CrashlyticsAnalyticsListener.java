// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (Crashlytics is not served here): the listener
// Crashlytics registers with Google Analytics; events of the Crashlytics origin go to one receiver, all others to the
// breadcrumb receiver.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver breadcrumbEventReceiver;
    private AnalyticsEventReceiver crashlyticsOriginEventReceiver;

    public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
        this.breadcrumbEventReceiver = receiver;
    }

    public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
        this.crashlyticsOriginEventReceiver = receiver;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        Bundle params = extras.getBundle("params");
        AnalyticsEventReceiver receiver = "clx".equals(params == null ? null : params.getString("_o"))
                ? crashlyticsOriginEventReceiver : breadcrumbEventReceiver;
        if (name != null && receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
