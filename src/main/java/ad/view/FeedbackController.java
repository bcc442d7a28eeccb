/*
 * Connects an ad view's lifecycle to the feedback UI: showing the view shows the presenter, while
 * hide and close do nothing.
 */
package ad.view;

import ads.interstitial.AdViewLifecycle;
import ad.cards.MraidAdController;

public class FeedbackController implements AdViewLifecycle {
    public MraidAdController controls;
    public FeedbackPresenter presenter;

    @Override
    public void onShow() {
        presenter.show();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onClose() {
    }

    /**
     * Releases the controller's view before clearing its web cache.
     */
    public void refresh() {
        controls.releaseView();
        controls.clearWebCache();
    }

}
