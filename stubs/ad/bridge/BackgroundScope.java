// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names BackgroundScope:
// the background coroutine scope that ad/bridge/WebViewAd hands to its view protocol base b0_2; callers only pass it on.
package ad.bridge;

public class BackgroundScope {
}
