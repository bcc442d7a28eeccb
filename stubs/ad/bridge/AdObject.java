// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/AdObjectFactory names as AdObject;
// AdObjectFactory creates one per invoke.
package ad.bridge;

public class AdObject {
}
