/*
 * Completes a show request for one ad slot once the ad networks are available. A failure is
 * reported to the slot's delegate with the prefix "failed to show ad: ". On success it takes the
 * slot's lock. It then shows the cached ad through its module, clears the slot and reports
 * "invalid slot key!" when the cached module is missing or not ready, or fetches in FetchAndShow
 * mode when nothing is cached.
 */
package ads.manager;

import com.tellalin.sdk.AdConfig;
import ad.network.AdNetworkInfo;
import app.audio.OutcomeCallback;
import app.mediation.AdCacheManager;
import app.mediation.ShowFailureCallback;
import util.core.StringBuilderFactory;
import networks.AdModule;
import logging.Logger2;

import java.util.List;

public class ShowAdListener implements OutcomeCallback {
    public final AdManager adManager;
    public final AdConfig ad;

    public ShowAdListener(AdManager adManager, AdConfig ad) {
        this.adManager = adManager;
        this.ad = ad;
    }

    @Override
    public void onFailure(Object _error) {
        String error = (String) _error;
        adManager.notifyAdFailed(ad, "failed to show ad: " + error, null);
    }

    @Override
    public void onSuccess(Object _availableNetworks) {
        List<AdModule> availableNetworks = (List<AdModule>) _availableNetworks;
        AdManager manager = adManager;
        AdCacheManager slotManager = manager.slotManager;
        AdConfig ad = this.ad;
        List<AdModule> networks = manager.adNetworks;
        Logger2.debug("showAd requested for: " + ad.getSlotName() + "!");
        // A lock held elsewhere ends the call with only a log, and no delegate is notified.
        if (!slotManager.acquireLock(ad)) {
            AdLogger.logSlotMessage(ad, new StringBuilder(), " failed to acquire lock, this failure will not be delegated.!");
        } else {
            AdLogger.logSlotMessage(ad, StringBuilderFactory.create("lock acquired "), "!");
            if (slotManager.entries.containsKey(ad)) {
                AdLogger.logSlotMessage(ad, new StringBuilder(), " is already available, continue with show...");
                AdModule module = slotManager.entries.get(ad).network;
                // Passes false where cacheAd passes true, and the lock is still held when showAd
                // runs.
                if (module != null && module.isCampaignReady(ad, false)) {
                    module.showAd(ad, new ShowFailureCallback(slotManager, ad, module));
                } else {
                    slotManager.clearEntry(ad);
                    slotManager.releaseLock(ad);
                    AdManager instance = AdManager.getInstance();
                    AdNetworkInfo networkInfo = module != null ? module.getNetworkInfo() : null;
                    instance.slotManager.clearEntry(ad);
                    instance.slotManager.releaseLock(ad);
                    instance.delegateRegistry.notifyAdFailed(ad, "invalid slot key!", networkInfo);
                }
            } else {
                // Iterates manager.adNetworks, not the list passed to onSuccess.
                slotManager.fetchFromNetworks(ad, networks.listIterator(), AdCacheManager.Mode.FetchAndShow, "");
            }
        }
    }
}
