/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (com.google.android.gms:play-services-maps).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
