// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names NativeViewWrapper:
// ad/bridge/NativeViewSupplier wraps the renderer configuration in one; it keeps it.
package ad.bridge;

public class NativeViewWrapper {
    public final com.chartboost.sdk.impl.j_2 config;

    public NativeViewWrapper(com.chartboost.sdk.impl.j_2 config) {
        this.config = config;
    }
}
