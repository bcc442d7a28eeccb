package wifi;

import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2;

/**
 * Injects the WifiRegionActivityV2 activity; called once, when it first attaches.
 */
public interface WifiRegionInjector {
    void injectWifiRegionActivity(WifiRegionActivityV2 wifiRegionActivityV2);
}
