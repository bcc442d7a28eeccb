package wifizone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.wifi.zone.Hilt_WifiZoneActivity;
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;

/**
 * Injects WifiZoneActivity through its activity component the first time a context is available.
 */
public class WifiZoneContextListener implements OnContextAvailableListener {
    public final Hilt_WifiZoneActivity activity;

    public WifiZoneContextListener(Hilt_WifiZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((WifiZoneInjector) activity.generatedComponent()).injectWifiZoneActivity((WifiZoneActivity) activity);
        }
    }
}
