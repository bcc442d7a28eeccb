// Stand-in for an internal class of the Chartboost SDK (not served here) that the tree names RendererDependency;
// ad/bridge/RendererFactory and ConfigFactory only pass it on.
package ad.bridge;

public class RendererDependency {
}
