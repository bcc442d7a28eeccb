/*
 * Logs the skip request and forwards the click to the presenter's onCardClick, which decides what
 * the skip does.
 */
package ad.cards;

import android.view.View;

import logging.Logger2;

public class SkipClickListener implements View.OnClickListener {

    public final VideoAdPresenter ad;

    public SkipClickListener(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        Logger2.info("video skip requested! confirming...");
        ad.onCardClick(v);
    }
}
