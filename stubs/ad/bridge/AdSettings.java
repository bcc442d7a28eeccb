// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names AdSettings:
// ad/bridge/SdkBootstrap only hands it out.
package ad.bridge;

public class AdSettings {
}
