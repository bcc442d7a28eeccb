package app.util7;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import logging.Logger2;

/**
 * Posted to the main looper once NetworkUtils.locationManager is set: requests network location
 * updates so the last known location read for ad requests stays fresh.
 */
public class LocationUpdater implements Runnable {

    @Override
    public void run() {
        if (NetworkUtils.locationManager == null || NetworkUtils.locationListener != null) {
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Logger2.debug("location updated");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // at most every 10 minutes or 500 m
            NetworkUtils.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 600000L, 500f, listener);
            NetworkUtils.locationListener = listener;
        } catch (SecurityException | IllegalArgumentException e) {
            Logger2.error("location updates not available", e);
        }
    }
}
