/*
 * Constant log tag: the simple name of y0_2, computed once when the class loads.
 */
package ad.bridge;

public final class LogTag {
    public static final String logTag = com.chartboost.sdk.impl.y0_2.class.getSimpleName();
}
