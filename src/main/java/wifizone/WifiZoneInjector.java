package wifizone;

import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;

/**
 * Injects the WifiZoneActivity activity; called once, when it first attaches.
 */
public interface WifiZoneInjector {
    void injectWifiZoneActivity(WifiZoneActivity wifiZoneActivity);
}
