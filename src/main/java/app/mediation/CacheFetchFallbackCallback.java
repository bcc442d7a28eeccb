/*
 * Failure callback used for both caching and showing. On an error it logs the network name,
 * records a MEDIATION_NETWORK_DEFAULTED event when a context exists, clears the ad's entry, and
 * calls fetchFromNetworks again with this error. Passing the same iterator is what moves mediation
 * to the next network instead of starting over.
 */
package app.mediation;

import ad.network.AdNetworkInfo;
import ads.manager.AdManager;
import util.core.StringBuilderFactory;
import com.tellalin.sdk.AdConfig;
import java.util.ListIterator;
import logging.Logger2;
import networks.AdModule;
import tracking.Ids;
import tracking.TrackEvent;

public class CacheFetchFallbackCallback implements app.audio.ResultCallback {

    public final AdCacheManager mediator;
    public final AdModule network;
    public final AdConfig ad;
    public final ListIterator<AdModule> iterator;
    public final AdCacheManager.Mode mode;

    public CacheFetchFallbackCallback(AdCacheManager mediator, AdModule network, AdConfig ad, ListIterator<AdModule> iterator, AdCacheManager.Mode mode) {
        this.mediator = mediator;
        this.network = network;
        this.ad = ad;
        this.iterator = iterator;
        this.mode = mode;
    }

    @Override
    public void onResult(Object error) {
        // The result must be a String; any other type throws ClassCastException.
        final String errorMsg = (String) error;
        AdNetworkInfo networkInfo = network.getNetworkInfo();
        Logger2.info(StringBuilderFactory.create("error with ad-network: ").append(networkInfo.name).append(", error: ").append(errorMsg).toString());
        if (AdManager.getInstance().getContext() != null) {
            Ids.track(AdManager.getInstance().getContext(), networkInfo.appId, TrackEvent.MEDIATION_NETWORK_DEFAULTED);
        }
        mediator.clearEntry(ad);
        mediator.fetchFromNetworks(ad, iterator, mode, errorMsg);
    }
}
