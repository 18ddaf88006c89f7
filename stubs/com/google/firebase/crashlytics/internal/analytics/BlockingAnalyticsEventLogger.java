// Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (Crashlytics is not served here): logs through the
// given logger and then waits, at most the given timeout, until Analytics reports the app-exception event ("_ae") back.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingAnalyticsEventLogger implements AnalyticsEventReceiver, AnalyticsEventLogger {
    private final CrashlyticsOriginAnalyticsEventLogger baseAnalyticsEventLogger;
    private final int timeout;
    private final TimeUnit timeUnit;
    private CountDownLatch eventLatch;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger baseAnalyticsEventLogger, int timeout, TimeUnit timeUnit) {
        this.baseAnalyticsEventLogger = baseAnalyticsEventLogger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (this) {
            eventLatch = latch;
        }
        baseAnalyticsEventLogger.logEvent(name, params);
        try {
            latch.await(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            eventLatch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        CountDownLatch latch;
        synchronized (this) {
            latch = eventLatch;
        }
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }
}
