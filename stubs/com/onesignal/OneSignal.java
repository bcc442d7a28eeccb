/*
 * Stand-in for the OneSignal SDK entry class com.onesignal.OneSignal (com.onesignal:OneSignal 4.x),
 * as called under its own name. The device state comes from this device (see m1_2).
 */
package com.onesignal;

public final class OneSignal {

    private OneSignal() {
    }

    public static OSDeviceState getDeviceState() {
        return m1_2.q();
    }
}
