/*
 * Runnable that ends the PendingIntent scan begun by BackgroundScanTask, using the service request
 * code in both places.
 */
package beacon;

import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;

import com.kontakt.sdk.android.ble.service.BackgroundScanBroadcastReceiver;

public class StopBackgroundScanTask implements Runnable {

  public final com.kontakt.sdk.android.ble.service.b_2 service;
  public final Context context;

  public StopBackgroundScanTask(com.kontakt.sdk.android.ble.service.b_2 service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public void run() {
    // Service fields and the receiver call are updated first, so they change even when no scanner
    // is found below.
    service.c = true;
    service.d.stopScanning();

    int requestCode = FeedbackPresenter.getRequestCode(service);

    BackgroundScanBroadcastReceiver.a(null, requestCode);

    final BluetoothLeScanner bluetoothLeScanner = FeedbackPresenter.getScanner(service);
    if (bluetoothLeScanner == null) {
      return;
    }

    // Built from the same context and request code that BackgroundScanTask used for its
    // PendingIntent.
    final PendingIntent callbackIntent = FeedbackPresenter.getPendingIntent(context, requestCode);
    bluetoothLeScanner.stopScan(callbackIntent);
  }

}
