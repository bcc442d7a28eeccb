/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (com.google.android.gms:play-services-maps).
 * It draws no map: on a plain background it lists the map's markers as labelled views (a tap is a
 * tap on that marker) with the shown info window above them (a tap is a tap on the info window);
 * a tap on the background is a tap on the map at the camera's target.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LinearLayout content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
        root.setOnClickListener(v -> map.tapMap());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        redraw();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) mainHandler.post(() -> callback.onMapReady(map));
    }

    @Override
    public void onDestroyView() {
        content = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (content != null) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    void redraw() {
        if (content == null) return;
        content.removeAllViews();
        Marker shown = map.infoWindowMarker();
        if (shown != null) {
            GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter();
            View window = adapter == null ? null : adapter.getInfoWindow(shown);
            if (window == null && adapter != null) window = adapter.getInfoContents(shown);
            if (window == null) window = label(shown.getTitle() + (shown.getSnippet() == null ? "" : "\n" + shown.getSnippet()));
            FrameLayout frame = new FrameLayout(content.getContext());
            frame.setBackgroundColor(Color.WHITE);
            frame.addView(window);
            frame.setOnClickListener(v -> map.tapInfoWindow(shown));
            content.addView(frame);
        }
        for (Marker marker : map.markers()) {
            if (!marker.isVisible()) continue;
            // An untitled marker is labelled "Marker" here; the real map draws the marker's icon
            // and shows no text label on the map.
            TextView view = label(marker.getTitle() == null ? "Marker" : marker.getTitle());
            view.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
            view.setTextColor(Color.WHITE);
            view.setOnClickListener(v -> map.tapMarker(marker));
            content.addView(view);
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(content.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setPadding(16, 8, 16, 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 8, 8, 0);
        view.setLayoutParams(params);
        return view;
    }
}
