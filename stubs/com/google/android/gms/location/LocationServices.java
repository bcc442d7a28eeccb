// Stand-in for com.google.android.gms.location.LocationServices of Google Play services' location
// client: the fused provider lives in Google Play services on a device, which these machines lack.
// The clients below hand on to Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    /** Play services' handle for the location API; without Play services there is none (null). */
    public static final Api<Api.ApiOptions.NoOptions> API = null;

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new PlatformLocationClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new PlatformLocationClient(context);
    }
}
