// Stand-in for Google Play services' fused location client implementation (play-services-location is not
// served here) under its minified name zzbp, which support/LocationProvider builds from a context: it
// hands every call on to the client that LocationServices (itself a stand-in) gives for that context.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

public class zzbp implements FusedLocationProviderClient {

    private final FusedLocationProviderClient client;

    public zzbp(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public Task<Location> getLastLocation() {
        return client.getLastLocation();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return client.requestLocationUpdates(request, callback, looper);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return client.removeLocationUpdates(callback);
    }
}
