/*
 * Fans scan callbacks out to per-profile sub-scanners chosen once from the scanner config. Each
 * callback goes to every sub-scanner in list order: iBeacon, then Eddystone, then secure. If no
 * condition matches, the list is empty and all three callbacks do nothing.
 */
package beacon;

import android.bluetooth.BluetoothDevice;

import com.kontakt.sdk.android.ble.device.BeaconRegion;
import com.kontakt.sdk.android.ble.device.EddystoneNamespace;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;
import com.kontakt.sdk.android.common.profile.IEddystoneNamespace;

import handling.ScanHandler;
import config.ScannerConfig;
import scan.BeaconScanSource;
import scan.ScanEventListener;
import eddystone.EddystoneScanner;
import ibeacon.IBeaconScanner;
import secure.SecureScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CompositeBeaconScanner implements ScanEventListener {

  public final List<ScanEventListener> scanners = new ArrayList<ScanEventListener>();

  public CompositeBeaconScanner(ScannerConfig serviceParams, BeaconScanSource source, ScanHandler handler) {

    Set<IBeaconRegion> iBeaconRegions = serviceParams.getBeaconRegions();
    // The iBeacon scanner is added when the IBEACON profile is requested, or when regions are
    // given and none is the BeaconRegion.h constant; for example profiles {EDDYSTONE} with one
    // custom region still add it.
    boolean areIBeaconRegionsConfiguredProperly = !iBeaconRegions.isEmpty() && !iBeaconRegions.contains(BeaconRegion.h);
    if (serviceParams.profiles.contains(com.kontakt.sdk.android.common.profile.a_2.IBEACON) || areIBeaconRegionsConfiguredProperly) {
      scanners.add(new IBeaconScanner(serviceParams, source, handler));
    }

    Set<IEddystoneNamespace> eddystoneNamespaces = serviceParams.getEddystoneNamespaces();
    // Same rule for Eddystone with the EddystoneNamespace.g constant; the secure scanner needs its
    // profile requested explicitly.
    boolean areEddystoneNamespacesConfiguredProperly = !eddystoneNamespaces.isEmpty() && !eddystoneNamespaces.contains(EddystoneNamespace.g);
    if (serviceParams.profiles.contains(com.kontakt.sdk.android.common.profile.a_2.EDDYSTONE) || areEddystoneNamespacesConfiguredProperly) {
      scanners.add(new EddystoneScanner(source, serviceParams, handler));
    }

    if (serviceParams.profiles.contains(com.kontakt.sdk.android.common.profile.a_2.KONTAKT_SECURE)) {
      scanners.add(new SecureScanner(serviceParams, source, handler));
    }
  }

  @Override public void onDeviceFound(BluetoothDevice deviceAddress, int rssi, byte[] scanRecord) {
    for (ScanEventListener scanner : scanners) {
      scanner.onDeviceFound(deviceAddress, rssi, scanRecord);
    }
  }

  /**
   * Only onTick is synchronized, so overlapping ticks run one at a time; onDeviceFound and disable
   * take no lock.
   */
  @Override public synchronized void onTick(long currentTimeMillis) {
    for (ScanEventListener scanner : scanners) {
      scanner.onTick(currentTimeMillis);
    }
  }

  @Override public void disable() {
    for (ScanEventListener scanner : scanners) {
      scanner.disable();
    }
  }

}
