// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names Session:
// the SDK's tracking session, which ad/bridge/WebViewAd (naming it without an import, so in this
// package) hands to its view protocol base b0_2; callers only pass it on. com.chartboost.sdk.impl.Session
// stands in for the same SDK class where ad/bridge/AdUnitLoaderFactory2 imports it.
package ad.bridge;

public class Session {
}
