// Stand-in for the IronSource SDK's demand-only interstitial manager (not served here), as
// ironsource/mediation/InterstitialAdapterAd asks it to show an instance; the SDK's is not available.
package demandonly;

public abstract class InterstitialVideoManager {
    public abstract void show(String instanceId);
}
