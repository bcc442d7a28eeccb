/*
 * Declares one callback that receives a boolean visibility flag.
 */
package ad.bridge;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
