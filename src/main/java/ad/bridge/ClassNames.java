package ad.bridge;

/**
 * Holds the simple class name of n1_2, for use as a tag.
 */
public final class ClassNames {
    public static final String TAG = com.chartboost.sdk.impl.n1_2.class.getSimpleName();
}
