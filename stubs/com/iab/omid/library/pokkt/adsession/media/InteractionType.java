// Stand-in for com.iab.omid.library.pokkt.adsession.media.InteractionType of the IAB Open
// Measurement SDK (partner build, not served here).
package com.iab.omid.library.pokkt.adsession.media;

public enum InteractionType {
    CLICK,
    INVITATION_ACCEPTED
}
