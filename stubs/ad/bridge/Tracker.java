// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/AdProviders names as Tracker;
// no member of it is called.
package ad.bridge;

public class Tracker {
}
