package ads.tellalin;

import java.io.Serializable;

import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import ad.network.AdNetworkInfo;
import app.ad.AdCampaignView;
import app.util7.TellalinUtils;
import ads.manager.AdManager;
import com.tellalin.sdk.a_2;
import tracking.OfferFilter;

/**
 * Click handling and load state for one video campaign. Every field is public and can be
 * reassigned after construction.
 */
public class ClickableAdSession implements Serializable {

    public VideoAdInfo adSession;
    public a_2 sdkAdapter;
    public AdNetworkInfo eventLogger;
    public AdCampaignView player;

    /**
     * Throws ClassCastException when the campaign is not a VideoAdInfo.
     */
    public ClickableAdSession(Campaign adSession, a_2 sdkAdapter, AdNetworkInfo eventLogger) {
        this.adSession = (VideoAdInfo) adSession;
        this.sdkAdapter = sdkAdapter;
        this.eventLogger = eventLogger;
    }

    /**
     * Does nothing while player is null. A click-through wins over clickUrl; with neither, nothing
     * happens.
     */
    public void handleClick() {
        if (player != null) {
            if (player.hasClickThrough()) {
                player.performClickThrough(player.adScreen.getScreenLayout().getTellalinClickThroughView());
            } else if (TellalinUtils.isNotEmpty(player.campaign.clickUrl)) {
                // The URL is opened first, then both click events are tracked in this order, and
                // only then are delegates notified.
                player.openUrl(player.campaign.clickUrl);
                player.trackEvent(OfferFilter.VIDEO_EVENT_VIEW_CLICK);
                player.trackEvent(OfferFilter.VIDEO_EVENT_CUSTOM_CLICK);
                AdManager.getInstance().delegateRegistry.notifyAdClicked(player.adConfig);
            }
        }
    }

    /**
     * adSession must be non-null here, or this throws NullPointerException.
     */
    public boolean hasLoadedContent() {
        return adSession.adModel != null;
    }
}
