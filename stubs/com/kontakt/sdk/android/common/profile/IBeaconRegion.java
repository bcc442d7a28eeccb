/*
 * Stand-in for the Kontakt.io Android SDK's IBeaconRegion (io.kontakt.mvn:sdk): the iBeacons a
 * listener is told about. The stand-in proximity manager reports every iBeacon in EVERYWHERE.
 */
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public final class IBeaconRegion {

    public static final IBeaconRegion EVERYWHERE = new IBeaconRegion("Everywhere", null, -1, -1);

    private final String identifier;
    private final UUID proximity;
    private final int major;
    private final int minor;

    public IBeaconRegion(String identifier, UUID proximity, int major, int minor) {
        this.identifier = identifier;
        this.proximity = proximity;
        this.major = major;
        this.minor = minor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public UUID getProximity() {
        return proximity;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
