/*
 * Receives the outcome of an HtmlTask page download for an HTML card. On success the HTML is set
 * up in the loader's current view with the card as its ad info; on failure the error is logged and
 * the loader's lifecycle, if still attached, is asked to close.
 */
package ad.cards;

import ads.interstitial.AdViewLifecycle;
import ads.interstitial.InterstitialView;
import app.tasks.HtmlTask;
import logging.Logger;

public class HtmlLoadCallback implements HtmlTask.HtmlDelegate {

    public final MraidAdController loader;
    public final String adId;
    public final TimedAdCard card;

    public HtmlLoadCallback(MraidAdController loader, String adId, TimedAdCard card) {
        this.loader = loader;
        this.adId = adId;
        this.card = card;
    }

    @Override
    public void onSuccess(Object result) {
        String content = (String) result;
        try {
            // adInfo must be set before setup; a view that is already gone just drops the page.
            loader.adInfo = card;
            InterstitialView view = loader.mraidView;
            if (view != null) {
                view.setup(adId, content, card);
            }
        } catch (Throwable t) {
            Logger.error("", t);
        }
    }

    @Override
    public void onFailure(Object error) {
        Logger.debug((String) error);
        // HtmlCard.close clears lifecycle, so a failure that arrives after the card closed does
        // nothing.
        AdViewLifecycle container = loader.lifecycle;
        if (container != null) {
            container.onClose();
        }
    }
}
