// Stand-in for the Mintegral SDK's tracking report (not served here) under its minified name s_2,
// as app/ads/layout/TrackingReports builds it: a_2 is its builder, which keeps the tracking id and
// a() builds the report holding it.
package com.mbridge.msdk.foundation.same.report;

public class s_2 {
    public final String trackingId;

    public s_2(String trackingId) {
        this.trackingId = trackingId;
    }

    public static class a_2 {
        private final String trackingId;

        public a_2(String trackingId) {
            this.trackingId = trackingId;
        }

        public s_2 a() {
            return new s_2(trackingId);
        }
    }
}
