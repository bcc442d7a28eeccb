/*
 * Holds a log tag taken from the simple class name of y2_2.
 */
package ad.bridge;

public final class Video2TagKt {
    public static final String TAG = com.chartboost.sdk.impl.y2_2.class.getSimpleName();
}
