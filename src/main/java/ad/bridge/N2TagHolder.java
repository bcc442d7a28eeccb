/*
 * Holds the simple class name of n_2 as a tag.
 */
package ad.bridge;

public final class N2TagHolder {
    public static final String TAG = com.chartboost.sdk.impl.n_2.class.getSimpleName();
}
