// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/AdComponents names as AdModel;
// no member of it is called.
package ad.bridge;

public class AdModel {
}
