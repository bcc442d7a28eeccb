/*
 * Callbacks for a click carrying a g2_2 payload, for dismissal, and for visibility changes.
 */
package ad.bridge;

public interface ViewListener {
    void onClick(com.chartboost.sdk.impl.g2_2 payload);

    void onDismiss();

    void onVisibilityChanged(boolean z);
}
