// Stand-in for com.iab.omid.library.pokkt.adsession.media.PlayerState of the IAB Open Measurement
// SDK (partner build, not served here).
package com.iab.omid.library.pokkt.adsession.media;

public enum PlayerState {
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN
}
