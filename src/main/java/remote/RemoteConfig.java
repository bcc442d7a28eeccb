package remote;

/**
 * Ad settings held by AdManager and read by the ad cards.
 */
public class RemoteConfig {
    /**
     * Skip time in seconds for a video whose campaign sets none; 0 or less disables skipping.
     */
    public int defaultSkipTime;
}
