// Stand-in for com.iab.omid.library.pokkt.adsession.media.Position of the IAB Open Measurement SDK
// (partner build, not served here): where a video ad plays relative to content.
package com.iab.omid.library.pokkt.adsession.media;

public enum Position {
    STANDALONE
}
