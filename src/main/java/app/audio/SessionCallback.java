package app.audio;

/**
 * Marks the session-wide sensor listener that DevicePositionListener.instance holds; callers cast
 * it back to DevicePositionListener.
 */
public interface SessionCallback {
}
