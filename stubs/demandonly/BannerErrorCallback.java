// Stand-in for the IronSource SDK's demand-only banner error listener (not served here) that
// ironsource/mediation/BannerLoadErrorListener implements.
package demandonly;

import common.AdErrorInfo;

public interface BannerErrorCallback {
    void onBannerError(String instanceId, AdErrorInfo errorInfo);
}
