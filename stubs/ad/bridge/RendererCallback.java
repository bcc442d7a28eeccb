// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names RendererCallback:
// the type ad/bridge/PlayerDurationCommand reads the native bridge's renderer as; a marker.
package ad.bridge;

public interface RendererCallback {
}
