/*
 * Stand-in for the Kontakt.io Android SDK's IBeaconDevice (io.kontakt.mvn:sdk): an iBeacon seen
 * in a Bluetooth LE scan, read from the advertisement's Apple iBeacon frame.
 */
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public final class IBeaconDevice {

    private final String address;
    private final UUID proximityUUID;
    private final int major;
    private final int minor;
    private final int txPower;
    private final int rssi;

    public IBeaconDevice(String address, UUID proximityUUID, int major, int minor, int txPower, int rssi) {
        this.address = address;
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
        this.rssi = rssi;
    }

    public String getAddress() {
        return address;
    }

    public UUID getProximityUUID() {
        return proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "IBeaconDevice{" + proximityUUID + ", major=" + major + ", minor=" + minor + ", rssi=" + rssi + ", address=" + address + "}";
    }
}
