// Stand-in for DivKit's pending state item (not served here) that app/render2/PendingStateHolder
// lists and PendingClearTask clears.
package state;

public class StateItem {
}
