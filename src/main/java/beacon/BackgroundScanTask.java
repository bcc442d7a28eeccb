/*
 * Runnable that starts a platform BLE scan whose results are delivered through a PendingIntent
 * rather than a callback object, using filters and settings from the scan config.
 * StopBackgroundScanTask ends it using the same service request code.
 */
package beacon;

import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import com.kontakt.sdk.android.ble.service.BackgroundScanBroadcastReceiver;

import java.util.List;

public class BackgroundScanTask implements Runnable {

  public final com.kontakt.sdk.android.ble.service.b_2 service;
  public final ScanConfig config;
  public final Context context;

  public BackgroundScanTask(com.kontakt.sdk.android.ble.service.b_2 service, ScanConfig config, Context context) {
    this.service = service;
    this.config = config;
    this.context = context;
  }

  @Override
  public void run() {
    // The service fields are updated before the scanner lookup, so they change even when the task
    // then returns for a missing scanner.
    service.c = false;
    service.d.startScanning();
    ScanSettings scanSettings = config.getScanSettings();
    List<ScanFilter> scanFilters = config.getScanFilters();

    BluetoothLeScanner bluetoothLeScanner = FeedbackPresenter.getScanner(service);

    if (bluetoothLeScanner == null) {
      return;
    }

    // The same request code is passed to the receiver's a method and to getPendingIntent.
    final int requestCode = FeedbackPresenter.getRequestCode(service);

    BackgroundScanBroadcastReceiver.a(service, requestCode);

    final Intent intent = new Intent(context, BackgroundScanBroadcastReceiver.class);
    intent.setAction("com.kontakt.sdk.android.ble.service.ACTION_FOUND");

    final PendingIntent callbackIntent = FeedbackPresenter.getPendingIntent(context, requestCode);

    try {
      bluetoothLeScanner.startScan(scanFilters, scanSettings, callbackIntent);
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure from startScan is printed and reported to the service as scan failure code 3.
      service.onScanFailed(3);
    }
  }

}
