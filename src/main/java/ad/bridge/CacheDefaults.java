/*
 * Provides a week length in seconds and a flag that becomes true as the interface's fields
 * initialise.
 */
package ad.bridge;

import java.util.concurrent.TimeUnit;

public interface CacheDefaults {
    /**
     * 7 days times 86400 seconds gives 604800, which fits comfortably in an int.
     */
    public static final int WEEK_IN_SECONDS = (int) TimeUnit.DAYS.toSeconds(7);
    // Runs the interface's static initialisation
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        TimeUnit.SECONDS.toMillis(15L);
        return true;
    }
}
