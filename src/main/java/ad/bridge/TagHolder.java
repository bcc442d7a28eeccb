/*
 * Exposes ImpressionManager's simple class name as a shared constant tag.
 */
package ad.bridge;

import com.chartboost.sdk.impl.ImpressionManager;

public final class TagHolder {
    public static final String TAG = ImpressionManager.class.getSimpleName();
}
