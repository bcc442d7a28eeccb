/*
 * Links the VPAID feedback popup to the ad: accepted feedback tells the page skipped() and closes
 * after the delay, popup state changes are ignored, and onSkip replays the trigger-button click.
 */
package ad.cards;

import ad.view.FeedbackLayout;
import logging.Logger2;

public class VpaidFeedbackListener implements FeedbackLayout.FeedbackListener {

    public final VpaidVideoAd ad;

    public VpaidFeedbackListener(VpaidVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdEvent(String eventKey, String eventValue, String label) {
        try {
            // The position is always reported as "0".
            if (this.ad.adView.feedbackLayout.feedbackPopup.submitFeedback(ad.context2, eventKey, eventValue, label, ad.campaign, "0")) {
                ad.runJavascript("skipped()");
                ad.closeWithDelay(false, false);
            }
        } catch (Throwable t) {
            Logger2.error("", t);
        }
    }

    @Override
    public void onStateChanged(boolean z) {

    }

    @Override
    public void onSkip() {
        ad.onCardClick(this.ad.adView.feedbackLayout.triggerButton);
    }
}
