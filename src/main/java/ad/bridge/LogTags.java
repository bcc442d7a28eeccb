/*
 * Exposes one log tag, the simple class name of n2_2, computed once.
 */
package ad.bridge;

import com.chartboost.sdk.impl.n2_2;

public final class LogTags {
    public static final String TAG = n2_2.class.getSimpleName();
}
