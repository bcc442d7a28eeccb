// Stand-in for the Kontakt.io Android SDK's Acceleration (not served here): the accelerometer's
// x (c), y (d) and z (e) readings of a beacon's telemetry.
package com.kontakt.sdk.android.ble.spec;

public final class Acceleration {

    public final int c;
    public final int d;
    public final int e;

    public Acceleration(int x, int y, int z) {
        this.c = x;
        this.d = y;
        this.e = z;
    }
}
