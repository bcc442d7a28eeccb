// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/Builder names as BuildResult;
// no member of it is called.
package ad.bridge;

public class BuildResult {
}
