// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names CustomView:
// the full-screen custom view the native bridge t0_2 may hold; ad/bridge/PlaybackResetCommand casts it
// to CustomViewHandler. A marker.
package ad.bridge;

public interface CustomView {
}
