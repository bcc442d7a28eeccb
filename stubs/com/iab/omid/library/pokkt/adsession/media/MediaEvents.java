// Stand-in for com.iab.omid.library.pokkt.adsession.media.MediaEvents of the IAB Open Measurement
// SDK (partner build, not served here). Video events are only recorded on the AdSession, by name
// (with the value for start, volumeChange, playerStateChange and adUserInteraction).
package com.iab.omid.library.pokkt.adsession.media;

import com.iab.omid.library.pokkt.adsession.AdSession;

public final class MediaEvents {
    public final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /** Has to be called before the session is started. */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        // Unlike the OM SDK, this stub does not require a NATIVE media events owner in the
        // configuration. It also lets a finished session, or a second MediaEvents for the same
        // session, through.
        if (adSession.started) {
            throw new IllegalStateException("AdSession is started");
        }
        return new MediaEvents(adSession);
    }

    public void start(float duration, float volume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        checkVolume(volume);
        adSession.record("start " + duration + " " + volume);
    }

    public void firstQuartile() {
        adSession.record("firstQuartile");
    }

    public void midpoint() {
        adSession.record("midpoint");
    }

    public void thirdQuartile() {
        adSession.record("thirdQuartile");
    }

    public void complete() {
        adSession.record("complete");
    }

    public void pause() {
        adSession.record("pause");
    }

    public void resume() {
        adSession.record("resume");
    }

    public void bufferStart() {
        adSession.record("bufferStart");
    }

    public void bufferFinish() {
        adSession.record("bufferFinish");
    }

    public void skipped() {
        adSession.record("skipped");
    }

    public void volumeChange(float volume) {
        checkVolume(volume);
        adSession.record("volumeChange " + volume);
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        adSession.record("playerStateChange " + playerState);
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        adSession.record("adUserInteraction " + interactionType);
    }

    private static void checkVolume(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }
}
