package networks;

import android.content.Context;

import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ads.banner.BannerUtils;
import ads.banner2.BannerUnit;
import app.audio.OutcomeCallback;
import app.audio.ResultCallback;
import com.tellalin.sdk.AdConfig;

/**
 * One ad network in the mediation list: it is created from the server's network description,
 * caches and shows full-screen and native ads per AdConfig, and fetches banner campaigns.
 */
public interface AdModule {

    /** Binds the module to its network description; called once, right after creation. */
    void initialize(Context context, AdNetworkInfo networkInfo);

    AdNetworkInfo getNetworkInfo();

    /** Whether this network serves the config's display type. */
    boolean supports(AdConfig config);

    /** Whether the server marks this network as active. */
    boolean isNetworkActive();

    boolean isEnabled();

    /** Fetches and caches an ad; success carries its price. */
    void cacheAd(AdConfig config, OutcomeCallback<Double, String> callback);

    /** Price of the campaign held for the config, 0 when none is held. */
    double getCampaignVolume(AdConfig config);

    /** Shows the ad for the config; a failure reason goes to the callback. */
    void showAd(AdConfig config, ResultCallback<String> callback);

    /** Frees what a shown banner of this config holds. */
    void releaseAd(AdConfig config);

    /** Drops the campaign cached for the config. */
    void removeCampaign(AdConfig config);

    void onCacheTimeout(AdConfig config);

    /** Passes on the GDPR consent state. */
    void updateBannerState(BannerUtils.BannerState bannerState);

    /** Fetches a banner campaign for the unit. */
    void prepareAndFetch(AdConfig config, BannerUnit hostView, OutcomeCallback<Campaign, String> callback);

    /** Whether a usable campaign is held for the config; checkFile also requires its media file. */
    boolean isCampaignReady(AdConfig config, boolean checkFile);
}
