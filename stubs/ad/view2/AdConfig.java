// Stand-in for the Chartboost SDK's internal ad configuration (not served here), as
// ad/bridge/WebViewAd hands it to its view protocol base b0_2, which keeps it.
package ad.view2;

public class AdConfig {
}
