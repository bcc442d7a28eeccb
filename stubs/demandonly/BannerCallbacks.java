// Stand-in for the IronSource SDK's demand-only banner listener (not served here) that
// ironsource/mediation/IronSourceBannerAd keeps; nothing in the tree calls a member of it.
package demandonly;

public interface BannerCallbacks {
}
