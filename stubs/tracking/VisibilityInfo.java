// Stand-in for an ad SDK's per-view visibility record, kept by ui.factory.VisibilityTracker.
package tracking;

public class VisibilityInfo {
}
