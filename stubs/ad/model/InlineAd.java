// Stand-in for the Smart AdServer SDK's inline (banner) ad element (not served here), renamed
// ad.model.InlineAd: ads/player/controls/ScrollPositionListener tells it apart from a full-screen one.
package ad.model;

public class InlineAd extends AdResponse {
}
