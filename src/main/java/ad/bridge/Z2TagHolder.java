/*
 * Holds the simple class name of z_2 as a tag.
 */
package ad.bridge;

public final class Z2TagHolder {
    public static final String TAG = com.chartboost.sdk.impl.z_2.class.getSimpleName();
}
