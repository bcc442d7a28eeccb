// Stand-in for com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose of the IAB Open
// Measurement SDK (partner build, not served here): why a view over the ad is not an obstruction.
package com.iab.omid.library.pokkt.adsession;

public enum FriendlyObstructionPurpose {
    CLOSE_AD,
    OTHER
}
