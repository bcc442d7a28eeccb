/*
 * Runnable that cycles a platform BLE scan off and on until its thread is interrupted, passing the
 * service object as the scan callback. It blocks in sleeps, so it needs a thread of its own.
 */
package beacon;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import logging.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForceScanTask implements Runnable {

  public final com.kontakt.sdk.android.ble.service.b_2 service;
  public final long passivePeriod;
  public final List filters;
  public final ScanSettings settings;
  public final long activePeriod;

  public ForceScanTask(com.kontakt.sdk.android.ble.service.b_2 service, long passivePeriod,
                List filters, ScanSettings settings, long activePeriod) {
    this.service = service;
    this.passivePeriod = passivePeriod;
    this.filters = filters;
    this.settings = settings;
    this.activePeriod = activePeriod;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void run() {
    BluetoothLeScanner bluetoothLeScanner = FeedbackPresenter.getScanner(service);

    if (bluetoothLeScanner == null) {
      return;
    }

    try {
      // One cycle: stop, wait passivePeriod ms, start, wait activePeriod ms; for example 2000 and
      // 5000 give a 7-second cycle scanning for 5 seconds.
      while (!Thread.currentThread().isInterrupted()) {

        Logger.log("Stopping Scan (force)");
        bluetoothLeScanner.stopScan(service);

        Logger.log(String.format("Sleep during passive period: %s", String.valueOf(passivePeriod)));
        TimeUnit.MILLISECONDS.sleep(passivePeriod);

        Logger.log("Starting scan (force)");
        bluetoothLeScanner.startScan(filters, settings, service);

        Logger.log(String.format("Sleep during active period: %s", String.valueOf(activePeriod)));
        TimeUnit.MILLISECONDS.sleep(activePeriod);
      }

      bluetoothLeScanner.stopScan(service);

      Logger.log("Force scan finished");
    } catch (InterruptedException e) {
      bluetoothLeScanner.stopScan(service);
      Logger.log("Force scan interrupted");
    }
  }

}
