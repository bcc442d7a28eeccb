// Stand-in for the fused location provider of Google Play services: answers from Android's
// LocationManager, the newest known fix of its enabled providers, and passes on its updates; the
// location settings satisfy a request when the device's location is switched on.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
final class PlatformLocationClient implements FusedLocationProviderClient, SettingsClient {
    /** The status code with which Play services asks the user to switch location on. */
    private static final int RESOLUTION_REQUIRED = 6;
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final LocationManager manager;

    PlatformLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(newestFix());
    }

    private Location newestFix() {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
        }
        // as the fused provider does, a known fix is delivered at once
        Location known = newestFix();
        if (known != null) new Handler(target).post(() -> listener.onLocationChanged(known));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ApiException(new Status(RESOLUTION_REQUIRED, "Location is off")));
    }
}
