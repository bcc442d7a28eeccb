/*
 * Holds a log tag equal to the simple class name of AdUnitRenderer.
 */
package ad.bridge;

import com.chartboost.sdk.impl.AdUnitRenderer;

public final class AdLogTag {
    public static final String TAG = AdUnitRenderer.class.getSimpleName();
}
