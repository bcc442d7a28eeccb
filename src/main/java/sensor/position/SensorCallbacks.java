package sensor.position;

/**
 * Marks the video presenter that DevicePositionListener pauses and resumes when the device is
 * lowered and raised again; the listener casts it back to VideoAdPresenter.
 */
public interface SensorCallbacks {
}
