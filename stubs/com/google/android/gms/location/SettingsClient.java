// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services' location
// client); see LocationServices.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public interface SettingsClient {
    Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request);
}
