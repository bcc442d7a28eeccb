/*
 * Holds the simple class name of k1_2 as a tag.
 */
package ad.bridge;

public final class K1TagHolder {
    public static final String TAG = com.chartboost.sdk.impl.k1_2.class.getSimpleName();
}
