// Stand-in for the IronSource SDK's demand-only interstitial error listener (not served here) that
// ironsource/mediation/InterstitialLoadErrorListener implements and InterstitialAdapterAd calls.
package demandonly;

import common.AdErrorInfo;

public interface InterstitialErrorCallback {
    void onInterstitialError(String instanceId, AdErrorInfo errorInfo);

    void onInterstitialLoadError(String instanceId, AdErrorInfo errorInfo);
}
