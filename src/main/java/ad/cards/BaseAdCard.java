package ad.cards;

import android.content.Context;

import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ads.manager.AdManager;
import app.audio.PermissionCallback;
import com.tellalin.sdk.AdConfig;
import links.UrlHandler;
import logging.Logger;
import remote.RemoteConfig;
import app.config.AppConfig;

/**
 * Shared state for ad cards. The remote config reference is read from the AdManager singleton
 * once, at construction. A later reassignment there is not seen here.
 */
public abstract class BaseAdCard {

    public Context context;
    public Campaign campaign;
    public AdConfig adConfig;
    public AdNetworkInfo adNetworkInfo;
    public RemoteConfig remoteConfig;
    public PermissionCallback sdkConfig;
    public UrlHandler urlHandler;

    public interface Marker2 { /* intentionally empty */ }

    /**
     * May return null when a card exposes no bridge, as ImageCard does.
     */
    public abstract Marker2 createBridge();

    public BaseAdCard(Context context, Campaign payload, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        this.context = context;
        this.campaign = payload;
        this.adNetworkInfo = adNetworkInfo;
        this.adConfig = adConfig;
        this.remoteConfig = AdManager.getInstance().remoteConfig;
        urlHandler = new UrlHandler(context);
    }

    /**
     * Check if feedback icon is enabled. Without an advertising id it is never enabled; otherwise a stored
     * flag of 1 enables it, any other non-zero flag disables it and an unset flag leaves it enabled.
     *
     * @return true if the feedback icon may be shown.
     */
    public boolean isFeedbackEnabled() {
        if (AppConfig.getInstance().getAdvertisingId().length() == 0) {
            Logger.info("Unable to get advertisingId,will not show submitFeedback icon");
            return false;
        }
        // A stored 0 is treated the same as a missing key, so both count as enabled.
        int isEnabled = AppConfig.getInstance().prefs.getInt("collect_feedback", 0);
        if (isEnabled == 0) {
            return true;
        } else {
            return (isEnabled == 1);
        }
    }
}
