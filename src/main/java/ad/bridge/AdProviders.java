package ad.bridge;

/**
 * Gives callers access to a bridge object and to a Tracker.
 */
public interface AdProviders {
    com.chartboost.sdk.impl.p2_2 getBridge();

    Tracker getTracker();
}
