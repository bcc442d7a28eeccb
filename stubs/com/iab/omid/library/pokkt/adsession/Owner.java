// Stand-in for com.iab.omid.library.pokkt.adsession.Owner of the IAB Open Measurement SDK (partner
// build, not served here): who sends impression and media events.
package com.iab.omid.library.pokkt.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
