/*
 * Tries ad network modules in order from one shared iterator to fill a single banner unit. It
 * moves on to the next module when a module is null, disabled or unsupported for the config, or
 * when its fetch fails. A load ends either with the unit receiving a campaign or with a failure
 * notice, and both outcomes ask the unit to schedule its next refresh.
 */
package ads.banner2;

import ad.campaign.Campaign;
import ads.manager.AdManager;
import networks.AdModule;
import app.audio.OutcomeCallback;
import logging.Logger2;
import tracking.Ids;
import tracking.TrackEvent;

import java.util.HashMap;
import java.util.ListIterator;

public class AdChain {

    public HashMap<String, BannerUnit> units = new HashMap<>();

    /**
     * Marker type with no methods; BannerUnit casts its link to ChainLinkAdapter to reach the
     * chain.
     */
    public interface ChainLink {
    }

    public void loadFromNetwork(final com.tellalin.sdk.AdConfig host, final ListIterator<AdModule> itr, final BannerUnit unit,
                                AdModule lastLink, String error) {
        // The same iterator is passed through the recursion and the async callbacks, so an
        // exhausted iterator means every remaining module has been tried. lastLink supplies the
        // network info for the report, and error carries the latest failure text.
        if (itr == null || !itr.hasNext()) {
            Logger2.error("banner net-itr is null!");
            AdManager.getInstance().delegateRegistry.notifyAdFailed(host, "Banner Load Failed ! " + error,
                    lastLink != null ? lastLink.getNetworkInfo() : null);
            unit.scheduleRefresh();
            return;
        }
        final AdModule module = itr.next();
        if (module == null || !module.isEnabled() || !module.supports(host)) {
            // A skipped module is passed as lastLink but keeps the previous error text, since it
            // produced none of its own.
            loadFromNetwork(host, itr, unit, module, error);
            return;
        }
        module.prepareAndFetch(host, unit, new OutcomeCallback() {
            @Override
            public void onSuccess(Object data) {
                Campaign campaign = (Campaign) data;
                // Failure is reported when no usable campaign arrives or setCampaign rejects
                // the campaign.
                if (campaign == null || !module.isNetworkActive()) {
                    // setCampaign returns false for a null campaign, so that case is reported as
                    // failed. A campaign from an inactive network is reported shown only when
                    // setCampaign accepts it.
                    if (unit.setCampaign(campaign, module)) {
                        AdManager.getInstance().delegateRegistry.notifyShown(host, module.getNetworkInfo());
                    } else {
                        AdManager.getInstance().delegateRegistry.notifyAdFailed(host, "Banner Load scheduled", module.getNetworkInfo());
                    }
                } else {
                    // An active network's accepted campaign sends no notice here; only a rejected
                    // one is reported.
                    if (!unit.setCampaign(campaign, module)) {
                        AdManager.getInstance().delegateRegistry.notifyAdFailed(host, "Banner Load scheduled", module.getNetworkInfo());
                    }
                }
                // The refresh is scheduled whether or not the campaign was accepted.
                unit.scheduleRefresh();
            }
            @Override
            public void onFailure(Object data) {
                String failedError = (String) data;
                if (AdManager.getInstance().getContext() != null) {
                    Ids.track(AdManager.getInstance().getContext(), module.getNetworkInfo().appId, TrackEvent.MEDIATION_NETWORK_DEFAULTED);
                }
                // Continues with the same iterator, so the module after this one is tried and
                // carries this failure's text.
                loadFromNetwork(host, itr, unit, module, failedError);
            }
        });

    }

}
