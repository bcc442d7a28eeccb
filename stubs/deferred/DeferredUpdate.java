// Stand-in for an ad SDK's deferred view update; the app's merged DispatchRunnable (kind 8) applies a pending value through it.
package deferred;

public class DeferredUpdate {
    /** Whether a value waits to be applied. */
    public boolean pending;
    /** The value waiting to be applied. */
    public Object value;

    /** Takes the value as the current one. */
    public void apply(Object value, boolean fromPending) {
        this.value = value;
    }
}
