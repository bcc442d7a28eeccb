package ad.bridge;

/**
 * Holds the simple class name of l3_2, for use as a tag.
 */
public final class CacheTags {
    public static final String TAG = com.chartboost.sdk.impl.l3_2.class.getSimpleName();
}
