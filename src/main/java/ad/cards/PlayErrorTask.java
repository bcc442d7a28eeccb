/*
 * Reports a playback error: it tracks the error, closes non-NATIVE ads, calls the callback's
 * onCardStart, and then drops the campaign for non-NATIVE ads.
 */
package ad.cards;

import display.AdDisplayType;
import events.OfferFilter;

public class PlayErrorTask implements Runnable {

    public final VideoAdPresenter ad;

    public PlayErrorTask(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        this.ad.trackEvent(OfferFilter.VIDEO_EVENT_PLAY_ERROR);

        if (AdDisplayType.NATIVE != this.ad.adConfig.displayType) {
            this.ad.closeAd(false, false);
        }

        this.ad.callback.onCardStart();
        // The campaign is cleared last, so closeAd and the callback still see it.
        if (AdDisplayType.NATIVE != this.ad.adConfig.displayType)
            this.ad.campaign = null;
    }
}
