// Stand-in for com.google.android.gms.location.LocationServices of Google Play services' location
// client: the fused provider lives in Google Play services on a device, which these machines lack.
// The clients below hand on to Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new PlatformLocationClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new PlatformLocationClient(context);
    }
}
