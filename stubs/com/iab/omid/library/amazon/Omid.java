// Stand-in for com.iab.omid.library.amazon.Omid, the entry point of the IAB Open Measurement SDK
// in Amazon's partner build (not served here), for the version that app/ads/core/AdConstants reads.
package com.iab.omid.library.amazon;

public final class Omid {
    /** Version of this stand-in, in the SDK's "major.minor.patch-partner" form. */
    public static String getVersion() {
        return "1.0.0-Amazon";
    }
}
