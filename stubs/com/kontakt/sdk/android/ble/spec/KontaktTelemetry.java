// Stand-in for the Kontakt.io Android SDK's KontaktTelemetry (not served here): a beacon's
// telemetry counters (battery level d, accelerometer sensitivity h, tap/click times and counters,
// light, humidity, channel, people detection). Its builder b_2 builds an empty telemetry, whose
// counters are all 0.
package com.kontakt.sdk.android.ble.spec;

public final class KontaktTelemetry {

    public int d, h, j, k, m, r, s, t, v, w, x, C, G, H;

    KontaktTelemetry() {
    }

    public static final class b_2 {

        public KontaktTelemetry a() {
            return new KontaktTelemetry();
        }
    }
}
