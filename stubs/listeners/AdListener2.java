// Stand-in for a no-argument callback of the Smart AdServer SDK (not served here), as
// ads/player/controls/ExpandCallback implements it: invoke() runs it and returns its (unused) value.
package listeners;

public interface AdListener2 {
    Object invoke();
}
