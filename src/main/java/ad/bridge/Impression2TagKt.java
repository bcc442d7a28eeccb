/*
 * Holds a log tag taken from the simple class name of i2_2.
 */
package ad.bridge;

public final class Impression2TagKt {
    public static final String TAG = com.chartboost.sdk.impl.i2_2.class.getSimpleName();
}
