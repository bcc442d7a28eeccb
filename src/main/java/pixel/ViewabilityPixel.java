package pixel;

/**
 * A pixel sent once its view stays at least a given ratio visible for a duration.
 */
public interface ViewabilityPixel extends Pixel {

    /**
     * Get the minimum visibility ratio at which the measurement should count.
     *
     * @return minimum ratio
     */
    double getViewabilityRatio();

    /**
     * Get the minimum number of milliseconds the target view must be visible
     * before the pixel is sent.
     *
     * @return duration
     */
    long getDurationMs();
}
