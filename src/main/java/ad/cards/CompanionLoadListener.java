package ad.cards;

import app.tasks.HtmlTask;
import logging.Logger2;

/**
 * Puts the fetched companion HTML into the companion's web view, with the click URL as its base
 * and the video presenter as its card. A failed fetch leaves the companion empty.
 */
public class CompanionLoadListener implements HtmlTask.HtmlDelegate {

    public final MraidAdController loader;
    public final String url;
    public final VideoAdPresenter presenter;

    public CompanionLoadListener(MraidAdController loader, String url, VideoAdPresenter presenter) {
        this.loader = loader;
        this.url = url;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            loader.loadAd((String) result, url, presenter);
        } catch (Throwable t) {
            Logger2.error("", t);
        }
    }

    @Override
    public void onFailure(Object error) {
        Logger2.info("companion load failed: " + error);
    }
}
