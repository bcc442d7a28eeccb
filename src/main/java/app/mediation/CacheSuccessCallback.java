/*
 * Receives the outcome of a network's cacheAd call. On success it releases the ad's lock, stops
 * the timeout, and reports the campaign volume and the received price to the delegate registry. On
 * failure it stops the timeout and passes the error to the fallback callback.
 */
package app.mediation;

import ads.manager.AdManager;
import app.audio.OutcomeCallback;
import app.audio.ResultCallback;
import com.tellalin.sdk.AdConfig;
import networks.AdModule;

public class CacheSuccessCallback implements OutcomeCallback {

    public final AdCacheManager mediator;
    public final AdConfig ad;
    public final AdModule network;
    public final ResultCallback callback;

    public CacheSuccessCallback(AdCacheManager mediator, AdConfig ad, AdModule network, ResultCallback callback) {
        this.mediator = mediator;
        this.ad = ad;
        this.network = network;
        this.callback = callback;
    }

    @Override
    public void onFailure(Object error) {
        final String errorMsg = (String) error;
        AdCacheManager.CacheEntry entry = mediator.entries.get(ad);
        // A missing entry means the ad was already cleared, for example after a timeout moved on,
        // so a late failure is dropped.
        if (entry != null) {
            entry.cancelTimer();
            callback.onResult(errorMsg);
        }
    }

    @Override
    public void onSuccess(Object cpm) {
        // cpm must be a Double. Its text form, such as "1.5" for 1.5, is sent as the price string,
        // while the number sent is getCampaignVolume.
        final Double price = (Double) cpm;
        mediator.releaseLock(ad);
        AdCacheManager.CacheEntry entry = mediator.entries.get(ad);
        if (entry != null) {
            entry.cancelTimer();
            double cpmVal = network.getCampaignVolume(ad);
            String price1 = price.toString();
            AdManager.getInstance().delegateRegistry.notifyCacheResult(ad, cpmVal, price1, network.getNetworkInfo(), "");
        }
    }
}
