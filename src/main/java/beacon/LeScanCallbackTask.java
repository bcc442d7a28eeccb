/*
 * Carries one raw scan result (device, signal strength and record bytes) from
 * BeaconScanner.onLeScan onto its handler, then passes it unchanged to the scanner delegate's
 * onDeviceFound.
 */
package beacon;

import android.bluetooth.BluetoothDevice;

public class LeScanCallbackTask implements Runnable {

  public final BluetoothDevice device;
  public final int rssi;
  public final byte[] scanRecord;
  public final BeaconScanner scanner;

  public LeScanCallbackTask(BeaconScanner scanner, BluetoothDevice device, int rssi, byte[] scanRecord) {
    this.scanner = scanner;
    this.device = device;
    this.rssi = rssi;
    this.scanRecord = scanRecord;
  }

  @Override public void run() {
    scanner.scanDelegate.onDeviceFound(device, rssi, scanRecord);
  }

}
