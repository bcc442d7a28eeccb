// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names BridgeListener:
// the type ad/bridge/NativeBridgeErrorCommand reads the native bridge's renderer as; a marker, and a
// RendererCallback too, since both files read the same field t0_2.b.
package ad.bridge;

public interface BridgeListener extends RendererCallback {
}
