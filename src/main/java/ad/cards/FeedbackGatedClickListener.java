/*
 * Forwards a click to the presenter's onCardClick only while the feedback popup is hidden, so taps
 * made while it is open are dropped.
 */
package ad.cards;

import android.view.View;

public class FeedbackGatedClickListener implements View.OnClickListener {
    public final VideoAdPresenter ad;

    public FeedbackGatedClickListener(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (!this.ad.screen.getTellalinFeedbackLayout().isPopupVisible()) {
            this.ad.onCardClick(v);
        }
    }
}
