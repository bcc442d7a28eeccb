/*
 * Stand-in for the Google Maps SDK's MarkerOptions (com.google.android.gms:play-services-maps).
 */
package com.google.android.gms.maps.model;

/**
 * Not Parcelable, unlike the SDK's MarkerOptions.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
