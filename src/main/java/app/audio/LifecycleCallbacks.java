package app.audio;

/**
 * Marks a presenter that follows the ad screen's lifecycle.
 */
public interface LifecycleCallbacks {
}
