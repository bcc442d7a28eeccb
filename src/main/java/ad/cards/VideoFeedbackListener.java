/*
 * Connects the video feedback popup to the presenter. Accepted feedback skips and closes the
 * video; opening the popup pauses playback and hides the extra actions, and closing it restores
 * both. onSkip replays the trigger click and resumes play.
 */
package ad.cards;

import ad.view.FeedbackLayout;
import ad.view.VideoLayout;
import ads.omid.OmSessionManager;
import ads.omid.VideoAdEvent;
import logging.Logger2;
import events.OfferFilter;

public class VideoFeedbackListener implements FeedbackLayout.FeedbackListener {

    public final VideoAdPresenter ad;

    public VideoFeedbackListener(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void onAdEvent(String eventKey, String eventValue, String label) {
        VideoAdPresenter ad = this.ad;
        int timeSinceStartInMillis = ad.getCurrentPosition2();
        // The position in ms becomes seconds for the feedback report; for example, 12345 ms gives
        // 12.345, sent as "12.345".
        float timeSinceStart = (float) (0.001 * (double) timeSinceStartInMillis);

        try {
            if (ad.screen.getTellalinFeedbackLayout().feedbackPopup.submitFeedback(ad.context, eventKey, eventValue, label, ad.campaign, String.valueOf(timeSinceStart))) {
                // Accepted feedback counts as a skip: it is tracked, reported to OM with the
                // millisecond position, the info pop-up is hidden (8 is View.GONE), and then the
                // ad closes.
                ad.trackEvent(OfferFilter.VIDEO_EVENT_SKIP);
                OmSessionManager.getInstance().notifyVideoEvent(ad.campaign, VideoAdEvent.AD_EVT_SKIPPED, timeSinceStartInMillis);
                ad.setTagVisibility("tellalin_tag_info_pop_up", 8);

                ad.closeAd(false, false);
            }
        } catch (Throwable t) {
            Logger2.error("", t);
        }

    }

    @Override
    public void onStateChanged(boolean open) {
        try {
            // While the popup is in its error state, opening or closing it leaves playback
            // untouched; 8 and 0 are View.GONE and View.VISIBLE.
            if (this.ad.screen.getTellalinFeedbackLayout().feedbackPopup.hasError)
                return;

            if (open) {
                this.ad.setTagVisibility("tellalin_tag_extra_actions", 8);
                this.ad.pauseVideo();
            } else {
                this.ad.setTagVisibility("tellalin_tag_extra_actions", 0);
                this.ad.resumeVideo(true);
            }
        } catch (Throwable ignored) {
            Logger2.warning("Error in feedback");
        }
    }

    @Override
    public void onSkip() {
        try {
            // A playable campaign is marked resumable before the trigger button click is replayed
            // on the feedback layout and play resumes; any failure is only logged.
            if (this.ad.campaign.isPlayable()) this.ad.canResume = true;
            VideoLayout layout = this.ad.screen;
            if (layout != null && layout.getTellalinFeedbackLayout() != null)
                layout.getTellalinFeedbackLayout().onTriggerClick(layout.getTellalinFeedbackLayout().triggerButton);
            this.ad.setTagVisibility("tellalin_tag_extra_actions", 0);
            this.ad.resumeVideo(true);
        } catch (Throwable ignored) {
            Logger2.warning("Error in feedback exit");
        }

    }
}
