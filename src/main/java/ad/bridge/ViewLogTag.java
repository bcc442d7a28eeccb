/*
 * Exposes the simple class name of e_2 as a log tag constant.
 */
package ad.bridge;

public final class ViewLogTag {
    public static final String TAG = com.chartboost.sdk.impl.e_2.class.getSimpleName();
}
