/*
 * Holds a log tag taken from the simple class name of c_2.
 */
package ad.bridge;

public final class Cache2TagKt {
    public static final String TAG = com.chartboost.sdk.impl.c_2.class.getSimpleName();
}
