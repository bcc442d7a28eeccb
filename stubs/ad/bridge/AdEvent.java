// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/ClickCallback names as AdEvent;
// a marker interface that ClickCallback implements.
package ad.bridge;

public interface AdEvent {
}
