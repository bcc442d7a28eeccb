// Stand-in for the Kontakt.io Android SDK's FullTelemetryCollectEvent (not served here): one
// beacon telemetry reading to send to the Kontakt cloud, kept in its fields: source id c, tracking
// id d, timestamp e (ms), battery f, acceleration g, the counters h..t and the RSSI u.
package com.kontakt.sdk.android.common.model;

import com.kontakt.sdk.android.ble.spec.Acceleration;

public class FullTelemetryCollectEvent {

    public String c;
    public String d;
    public long e;
    public int f;
    public Acceleration g;
    public int h, i, j, k, l, m, n, o, p, q, r, s, t;
    public int u;
}
