/*
 * Stand-in for the Google Maps SDK's Polyline (com.google.android.gms:play-services-maps): a line
 * on the stand-in map, which keeps it without drawing it.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Polyline {

    private final GoogleMap map;
    private final PolylineOptions options;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
