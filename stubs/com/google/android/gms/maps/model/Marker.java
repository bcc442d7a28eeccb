/*
 * Stand-in for the Google Maps SDK's Marker (com.google.android.gms:play-services-maps): a marker
 * on the stand-in map (see GoogleMap).
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title;
    /**
     * Final with no setter, unlike the SDK's Marker, which has setSnippet.
     */
    private final String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    /**
     * Only remove() clears it: there is no setVisible here, which the SDK's Marker has.
     */
    private boolean visible = true;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.map = map;
        this.id = id;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        map.showInfoWindow(map.infoWindowMarker()); // drawn again with the new title
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        visible = false;
        map.removeMarker(this);
    }
}
