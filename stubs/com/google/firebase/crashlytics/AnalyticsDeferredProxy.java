// Stand-in for Crashlytics' AnalyticsDeferredProxy (Crashlytics is not served): no analytics connector is ever
// attached here, so events are dropped.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public final class AnalyticsDeferredProxy {

    private volatile AnalyticsEventLogger analyticsEventLogger;

    /** The event logger lambda's body: forwards to the attached logger, if any. */
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        AnalyticsEventLogger logger = proxy.analyticsEventLogger;
        if (logger != null) {
            logger.logEvent(name, params);
        }
    }
}
