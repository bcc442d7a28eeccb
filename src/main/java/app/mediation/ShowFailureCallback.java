/*
 * Handles a failed show. It logs the error, clears the ad's entry, releases its lock, and then
 * tells AdManager the ad failed, along with the network's info. Unlike CacheFetchFallbackCallback,
 * it does not try another network.
 */
package app.mediation;

import app.audio.ResultCallback;
import ads.interstitial.AdLog;
import ads.manager.AdManager;
import com.tellalin.sdk.AdConfig;
import networks.AdModule;

public class ShowFailureCallback implements ResultCallback {

    public final AdCacheManager mediator;
    public final AdConfig ad;
    public final AdModule network;

    public ShowFailureCallback(AdCacheManager mediator, AdConfig ad, AdModule networkAdapter) {
        this.mediator = mediator;
        this.ad = ad;
        this.network = networkAdapter;
    }

    @Override
    public void onResult(Object error) {
        final String errorMsg = (String) error;
        AdLog.log("failed to show the ad : ", errorMsg);
        // release resources
        mediator.clearEntry(ad);
        mediator.releaseLock(ad);
        // inform the app
        AdManager.getInstance().notifyAdFailed(ad, errorMsg, network.getNetworkInfo());
    }
}
