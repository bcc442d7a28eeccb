/*
 * Runnable that starts a callback-based BLE scan with the given filters and settings, passing the
 * service object as the callback.
 */
package beacon;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import java.util.List;

public class StartScanTask implements Runnable {

  public final com.kontakt.sdk.android.ble.service.b_2 service;
  public final List filters;
  public final ScanSettings settings;

  public StartScanTask(com.kontakt.sdk.android.ble.service.b_2 service, List filters, ScanSettings settings) {
    this.service = service;
    this.filters = filters;
    this.settings = settings;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override public void run() {
    BluetoothLeScanner bluetoothLeScanner = FeedbackPresenter.getScanner(service);

    if (bluetoothLeScanner == null) {
      return;
    }

    bluetoothLeScanner.startScan(filters, settings, service);
    // Service fields change only after startScan returns; if no scanner is available the task
    // returns and leaves them untouched.
    service.c = false;
    service.d.startScanning();
  }

}
