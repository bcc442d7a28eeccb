// Stand-in for an internal class of the Chartboost SDK (not served here) that the tree names RenderConfig;
// ad/bridge/SurfaceViewFactoryProvider only passes it on.
package ad.bridge;

public class RenderConfig {
}
