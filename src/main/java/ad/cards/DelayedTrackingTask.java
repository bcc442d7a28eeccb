/*
 * Runnable that, when run, calls AdSdkUtils.deleteVideoOffer2 with the application context and the
 * presenter's campaign, its caption and its network info.
 */
package ad.cards;

import app.util7.AdSdkUtils;

public class DelayedTrackingTask implements Runnable {
    public final VideoAdPresenter ad;

    public DelayedTrackingTask(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        AdSdkUtils.deleteVideoOffer2(this.ad.context.getApplicationContext(), this.ad.campaign, this.ad.campaign.getCaption(), this.ad.adNetworkInfo);
    }
}
