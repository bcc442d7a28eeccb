package app.util7;

import android.Manifest;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.PermissionUtils;

/**
 * Connectivity and location checks. locationManager and locationListener are set once location
 * updates are requested (see LocationUpdater).
 */
public final class NetworkUtils {
    public static LocationManager locationManager;
    public static LocationListener locationListener;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the app holds a location permission and a GPS or network provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        if (!PermissionUtils.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionUtils.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
