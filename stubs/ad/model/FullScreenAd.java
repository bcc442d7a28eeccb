// Stand-in for the Smart AdServer SDK's full-screen (interstitial) ad element (not served here), renamed
// ad.model.FullScreenAd: ads/player/controls/ScrollPositionListener tells it apart from an inline one.
package ad.model;

public class FullScreenAd extends AdResponse {
}
