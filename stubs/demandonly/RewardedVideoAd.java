// Stand-in for the IronSource SDK's demand-only rewarded instance (not served here), as
// ironsource/mediation/RewardedAdapterAd shows it.
package demandonly;

public abstract class RewardedVideoAd {
    public abstract void show();
}
