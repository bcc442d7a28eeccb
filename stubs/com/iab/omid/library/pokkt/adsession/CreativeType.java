// Stand-in for com.iab.omid.library.pokkt.adsession.CreativeType of the IAB Open Measurement SDK
// (partner build, not served here).
package com.iab.omid.library.pokkt.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO
}
