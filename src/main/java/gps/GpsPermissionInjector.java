package gps;

import id.co.cyvaren.presentation.gps.GpsPermissionActivity;

/**
 * Injects the GpsPermissionActivity activity; called once, when it first attaches.
 */
public interface GpsPermissionInjector {
    void injectGpsPermissionActivity(GpsPermissionActivity gpsPermissionActivity);
}
