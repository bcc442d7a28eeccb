/*
 * Stand-in for the Google Maps SDK's map (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device to draw. This map draws no tiles: it keeps its markers, lines
 * and camera, and SupportMapFragment shows each marker as a labelled view that can be tapped, and a
 * marker's info window above them. Taps reach the listeners that the app set, as on the real map.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private Marker infoWindowMarker;
    private int markersAdded;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + markersAdded++, options); // ids in the order added, as the SDK gives them
        markers.add(marker);
        fragment.redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        fragment.redraw();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.targetFrom(target);
        zoom = update.zoomFrom(zoom);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    List<Marker> markers() {
        return markers;
    }

    /** The marker whose info window is shown, or null. */
    public Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    InfoWindowAdapter infoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Called by Marker.showInfoWindow and hideInfoWindow, and when a marker is removed. */
    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        fragment.redraw();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) infoWindowMarker = null;
        fragment.redraw();
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    /** A tap on a marker: the app's listener first; unless it consumed the tap, the map shows the info window and centres. */
    void tapMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        showInfoWindow(marker);
        target = marker.getPosition();
    }

    void tapInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    void tapMap() {
        if (mapClickListener != null) mapClickListener.onMapClick(target);
    }
}
