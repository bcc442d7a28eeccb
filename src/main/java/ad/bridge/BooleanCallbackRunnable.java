/*
 * Passes one stored visibility flag to a listener each time it runs.
 */
package ad.bridge;

public class BooleanCallbackRunnable implements Runnable {
    public final VisibilityListener callback;
    public final boolean value;

    /**
     * The two int arguments are ignored.
     */
    public BooleanCallbackRunnable(VisibilityListener callback, boolean z, int i, int i2) {
        this.callback = callback;
        this.value = z;
    }

    @Override
    public void run() {
        this.callback.onVisibilityChanged(this.value);
    }
}
