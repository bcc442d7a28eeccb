// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/ComponentHolder names as Component;
// no member of it is called.
package ad.bridge;

public class Component {
}
