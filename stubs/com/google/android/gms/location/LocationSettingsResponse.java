// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services'
// location client); see LocationServices.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
