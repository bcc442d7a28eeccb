/*
 * Stand-in for OneSignal's OSDeviceState (com.onesignal:OneSignal 4.x): the device's push
 * registration as the SDK reports it. userId and playerId are the same id, the one this device
 * keeps for itself (see DeviceIdStore); playerId is the name the minified entry class's callers read.
 */
package com.onesignal;

public final class OSDeviceState {

    private final String userId;
    private final boolean notificationsEnabled;

    OSDeviceState(String userId, boolean notificationsEnabled) {
        this.userId = userId;
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlayerId() {
        return userId;
    }

    public boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }
}
