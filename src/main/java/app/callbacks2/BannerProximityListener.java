/*
 * Starts a beacon scan for the banner fragment's beacon manager when the banner pager invokes its
 * callback. The callback reads the fragment's beacon manager and casts it to DefaultBeaconManager.
 * It then checks that the scan service is connected. Only when no scan is running does it add
 * iBeacon, Eddystone and Kontakt secure profiles, build the scan settings and pass them with a
 * listener bridge to the scan service.
 */
package app.callbacks2;

import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.zhpan.bannerview.BannerViewPager;

import beacon.BeaconManager;
import beacon.DefaultBeaconManager;
import beacon.ScanListenerBridge;
import di.ApplicationModule;
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2;
import logging.ScanLogger;
import scanconfig.ScanSettings;
import scanning.ScanService;

public final class BannerProximityListener implements BannerViewPager.c_2 {

    public final BannerFragmentV2 fragment;

    public BannerProximityListener(BannerFragmentV2 fragmentV2, int i) {
        this.fragment = fragmentV2;
    }

    @Override
    public void a() {
        BannerFragmentV2 fragment = this.fragment;
        int defaultCode = BannerFragmentV2.DEFAULT_CODE;
        BeaconManager beaconManager = fragment.beaconManager;
        // With no beacon manager set on the fragment, the callback does nothing.
        if (beaconManager != null) {
            DefaultBeaconManager manager = (DefaultBeaconManager) beaconManager;
            ApplicationModule.checkState(manager.scanService.isConnected(), "ProximityManager is not connected to ProximityService. Use ProximityManager.connect() before starting a scan.");
            // An active scan is left untouched, so profiles are not added again and the scan is
            // not reinitialized.
            if (!manager.scanService.isScanning()) {
                DeviceProfile iBeacon = DeviceProfile.IBEACON;
                // iBeacon is registered together with a listener only when the manager holds a
                // dedicated iBeacon listener; otherwise it is added as a plain profile.
                if (manager.iBeaconListener == null) {
                    manager.scanContextBuilder.addProfile(iBeacon);
                } else {
                    manager.scanContextBuilder.addProfileWithListener(iBeacon);
                }
                manager.scanContextBuilder.addProfile(DeviceProfile.EDDYSTONE);
                manager.scanContextBuilder.addProfile(DeviceProfile.KONTAKT_SECURE);
                ScanService service = manager.scanService;
                ScanSettings scanContext = manager.scanContextBuilder.build();
                // The bridge gets the general scan listener and the iBeacon listener; its other
                // four slots are null.
                ScanListenerBridge listener = new ScanListenerBridge(manager.scanListener, null, manager.iBeaconListener, null, null, null);
                // Locking on the service serializes this initialization with any other code that
                // synchronizes on the same service object.
                synchronized (service) {
                    ApplicationModule.checkNotNull(scanContext, "ScanContext cannot be null");
                    ApplicationModule.checkNotNull(listener, "InternalProximityListener cannot be null");
                    ScanLogger.log("Initializing scan...");
                    service.initializeScan(scanContext, listener, false);
                }
            }
        }
    }
}
