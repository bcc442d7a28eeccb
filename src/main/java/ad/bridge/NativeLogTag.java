package ad.bridge;

public final class NativeLogTag {
    /**
     * Log tag from the simple class name, computed once at class load.
     */
    public static final String TAG = com.chartboost.sdk.impl.c1_2.class.getSimpleName();
}
