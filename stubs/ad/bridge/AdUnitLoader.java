// Stand-in for an internal class of the Chartboost SDK (not served here) that the tree names AdUnitLoader;
// the ad unit loader that ad/bridge/AdUnitFactory and the loader factories only pass on.
package ad.bridge;

public class AdUnitLoader {
}
