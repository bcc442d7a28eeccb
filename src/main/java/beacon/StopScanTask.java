/*
 * Runnable that stops the callback-based scan started with the service as its callback.
 */
package beacon;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Build;

public class StopScanTask implements Runnable {

  public final com.kontakt.sdk.android.ble.service.b_2 service;

  public StopScanTask(com.kontakt.sdk.android.ble.service.b_2 service) {
    this.service = service;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override public void run() {
    BluetoothLeScanner bluetoothLeScanner = FeedbackPresenter.getScanner(service);

    if (bluetoothLeScanner == null) {
      return;
    }

    // Unlike StopBackgroundScanTask, service fields change only when a scanner exists; with none
    // the task returns first.
    service.c = true;
    service.d.stopScanning();
    bluetoothLeScanner.stopScan(service);
  }

}
