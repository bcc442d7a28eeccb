/*
 * Handles both outcomes of getting a start position for the route-creation map. As a permission
 * result callback, it fetches the current location when fine or coarse location is granted. As a
 * success listener, it hands the received coordinates to the activity's camera launcher. When
 * neither permission is granted or the location is null, the launcher gets the same fixed fallback
 * coordinate.
 */
package cctv;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;

import java.util.Map;

import app.format.ResultCallback;
import routemap.LocationInput;
import kotlin.jvm.internal.Intrinsics;

public final class CctvLocationListener implements ResultCallback, OnSuccessListener {
    public final CctvRouteCreateActivity activity;

    public CctvLocationListener(CctvRouteCreateActivity cctvRouteCreateActivity, int i) {
        this.activity = cctvRouteCreateActivity;
    }

    @Override
    public void onResult(Object obj) {
        CctvRouteCreateActivity this$0 = activity;
        Map it = (Map) obj;
        int i = CctvRouteCreateActivity.DEFAULT_ROUTE_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // areEqual with Boolean.TRUE treats a missing key or null value as not granted. Fine
        // permission is checked first and coarse second, and either one leads to the same fetch.
        if (Intrinsics.areEqual(it.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
            this$0.fetchCurrentLocation();
            return;
        }
        if (Intrinsics.areEqual(it.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
            this$0.fetchCurrentLocation();
            return;
        } else {
            // No location permission granted: fall back to the default position
            this$0.cameraLauncher.a(new LocationInput(this$0, new LatLng(-6.21462d, 106.84513d)), null);
            return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        CctvRouteCreateActivity this$0 = this.activity;
        Location location = (Location) obj;
        int i = CctvRouteCreateActivity.DEFAULT_ROUTE_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Location falls back to the same fixed coordinate as the permission-denied path,
        // so the camera always gets a target.
        if (location != null) {
            this$0.cameraLauncher.a(new LocationInput(this$0, new LatLng(location.getLatitude(), location.getLongitude())), null);
            return;
        }
        this$0.cameraLauncher.a(new LocationInput(this$0, new LatLng(-6.21462d, 106.84513d)), null);
    }
}
