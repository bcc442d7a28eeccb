/*
 * Stand-in for the Google Maps SDK's CameraUpdate (com.google.android.gms:play-services-maps): a
 * move of the camera's target, zoom, or both; null parts leave the camera's as they are.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    LatLng targetFrom(LatLng current) {
        return target == null ? current : target;
    }

    float zoomFrom(float current) {
        return zoom == null ? current : zoom;
    }
}
