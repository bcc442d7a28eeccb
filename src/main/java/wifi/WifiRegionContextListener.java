package wifi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.wifi.Hilt_WifiRegionActivityV2;
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2;

/**
 * Injects WifiRegionActivityV2 through its activity component the first time a context is available.
 */
public class WifiRegionContextListener implements OnContextAvailableListener {
    public final Hilt_WifiRegionActivityV2 activity;

    public WifiRegionContextListener(Hilt_WifiRegionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((WifiRegionInjector) activity.generatedComponent()).injectWifiRegionActivity((WifiRegionActivityV2) activity);
        }
    }
}
