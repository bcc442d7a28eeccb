// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names NativeBridgeHandler:
// the native bridge handler that ad/bridge/WebViewAd hands to its web view; callers only pass it on.
package ad.bridge;

public class NativeBridgeHandler {
}
