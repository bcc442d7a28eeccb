// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/TaskListener names as QueuedTaskItem;
// no member of it is called.
package ad.bridge;

public class QueuedTaskItem {
}
