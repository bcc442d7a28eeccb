// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/ServiceWrapper names as AdService;
// no member of it is called.
package ad.bridge;

public class AdService {
}
