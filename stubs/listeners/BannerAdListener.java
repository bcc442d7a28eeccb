// Stand-in for the IronSource SDK's banner listener (not served here), as
// app/ads/BannerLoadFailedTask calls it when a banner load failed.
package listeners;

import common.AdErrorInfo;

public interface BannerAdListener {
    void onBannerAdLoadFailed(AdErrorInfo error);
}
