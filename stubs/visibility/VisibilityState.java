// Stand-in for an internal class of the Smart AdServer SDK (not served here) under the name
// visibility.VisibilityState: whether the ad's view is shown and the share of it on screen (0 to 1),
// which pixel/ViewabilityTask reads on each tick.
package visibility;

public class VisibilityState {
    public final boolean visible;
    public final double ratio;

    public VisibilityState(boolean visible, double ratio) {
        this.visible = visible;
        this.ratio = ratio;
    }
}
