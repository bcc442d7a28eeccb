/*
 * Bundles a video campaign, its ad config and network info with a player view, and sends a click
 * either to the player's click-through card or to the campaign's fallback URL. The player field is
 * assigned from outside after construction, and until then clicks do nothing. hasLoadedContent and
 * hasCampaign only inspect the stored campaign.
 */
package ads.tellalin;

import java.io.Serializable;

import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import ad.network.AdNetworkInfo;
import app.ad.AdCampaignView;
import app.util7.AdSdkUtils;
import ads.manager.AdManager;
import com.tellalin.sdk.AdConfig;
import events.OfferFilter;

public class ClickableAdSession implements Serializable {

    public VideoAdInfo adSession;
    public AdConfig sdkAdapter;
    public AdNetworkInfo eventLogger;
    public AdCampaignView player;

    public ClickableAdSession(Campaign adSession, AdConfig sdkAdapter, AdNetworkInfo eventLogger) {
        // A Campaign that is not a VideoAdInfo fails this cast with ClassCastException, while null
        // passes through and leaves hasCampaign false.
        this.adSession = (VideoAdInfo) adSession;
        this.sdkAdapter = sdkAdapter;
        this.eventLogger = eventLogger;
    }

    /**
     * Does nothing while player is null. A click-through wins over the link's fallbackUrl; with neither, nothing
     * happens.
     */
    public void handleClick() {
        if (player != null) {
            if (player.hasClickThrough()) {
                player.onCardClick(player.screen.getScreenLayout().getTellalinClickThroughView());
            } else if (AdSdkUtils.isNotEmpty(player.campaign2.fallbackUrl)) {
                player.handleClick(player.campaign2.fallbackUrl);
                // On the fallback path both a view-click and a custom-click event are tracked
                // before the shared AdManager registry is notified with the player's config.
                player.trackEvent(OfferFilter.VIDEO_EVENT_VIEW_CLICK);
                player.trackEvent(OfferFilter.VIDEO_EVENT_CUSTOM_CLICK);
                AdManager.getInstance().delegateRegistry.notifyClicked(player.adConfig);
            }
        }
    }

    public boolean hasLoadedContent() {
        // With no campaign held this dereference throws NullPointerException, so check hasCampaign
        // first.
        return adSession.adModel != null;
    }

    /** True while the session holds a campaign. */
    public boolean hasCampaign() { return adSession != null; }
}
