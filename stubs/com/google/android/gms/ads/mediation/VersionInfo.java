// Stand-in for com.google.android.gms.ads.mediation.VersionInfo of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

/**
 * Unlike the library's class, this one has no getters for the three version parts.
 */
public final class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    @Override
    public String toString() {
        return majorVersion + "." + minorVersion + "." + microVersion;
    }
}
