// Stand-in for com.iab.omid.library.pokkt.adsession.AdEvents of the IAB Open Measurement SDK
// (partner build, not served here). Its factory is called createValvaBex here because the callers
// use that name (the SDK's own name is createAdEvents). Events are only recorded on the AdSession.
package com.iab.omid.library.pokkt.adsession;

import com.iab.omid.library.pokkt.adsession.media.VastProperties;

public final class AdEvents {
    public final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createValvaBex(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    public void loaded() {
        adSession.record("loaded");
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        adSession.record("loaded");
    }

    /** An impression counts only on a started session. */
    public void impressionOccurred() {
        if (!adSession.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        adSession.record("impressionOccurred");
    }
}
