// Stand-in for com.iab.omid.library.pokkt.adsession.ImpressionType of the IAB Open Measurement SDK
// (partner build, not served here).
package com.iab.omid.library.pokkt.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT,
    BEGIN_TO_RENDER
}
