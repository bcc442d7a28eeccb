/*
 * Base BLE scanner that keeps scan listeners, runs a repeating tick on an Android Handler and
 * feeds raw scan results and device events onward. Raw results from onLeScan are posted to the
 * handler as LeScanCallbackTask and reach the composite delegate built in the constructor; tick
 * timing comes from the ScanMode period. Device events are fanned out to listeners and, for
 * discoveries, stored in the profile store. startScanning and stopScanning control the tick chain,
 * and close tears everything down.
 */
package beacon;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.kontakt.sdk.android.ble.discovery.BluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.secure_profile.SecureProfileEvent;
import com.kontakt.sdk.android.common.profile.ISecureProfile;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import app.camera.ValueHolder;
import app.util2.StringBuilders;
import sdk.SdkHolder;
import handling.ScanHandler;
import config.PowerMode;
import config.ScanMode;
import config.ScannerConfig;
import logging.Logger;
import scan.BeaconScanSource;
import scan.ScanEventListener;
import monitoring.ScanListener;
import profiles.ProfileStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BeaconScanner implements com.kontakt.sdk.android.ble.service.a_2, BeaconScanSource {

  public static final String TAG = BeaconScanner.class.getSimpleName();
  public final ScanEventListener scanDelegate;
  /**
   * Keyed by identity hash, so adding the same instance twice keeps one entry; the concurrent map
   * lets loops run while listeners change.
   */
  public final Map<Integer, ScanListener> listeners = new ConcurrentHashMap<Integer, ScanListener>();
  /**
   * Created with no Looper argument, so it binds to the Looper of the thread that builds the
   * scanner, and every posted task runs there.
   */
  public final Handler handler = new Handler();
  /**
   * Each run reports the current time to the delegate and posts itself again, forming a loop that
   * lasts until handler callbacks are removed.
   */
  public final Runnable scanCycleTask = new Runnable() {
    @Override public void run() {
      long now = System.currentTimeMillis();
      scanDelegate.onTick(now);
      scheduleNextScan();
    }
  };
  public final ScanMode scanMode;
  public final PowerMode powerMode;
  public final ProfileStore profileStore;

  public BeaconScanner(ScannerConfig args, ScanHandler c, ProfileStore profileStore, DefaultBeaconScanner force) {
    this.profileStore = profileStore;
    this.scanDelegate = new CompositeBeaconScanner(args, this, c);
    scanMode = args.scanMode;
    powerMode = args.powerMode;
  }

  @Override public void addListener(ScanListener listener) {
    int key = System.identityHashCode(listener);
    ScanListener previous = listeners.put(key, listener);
    if (previous == null) {
      Logger.log("MonitoringListener registered: " + key);
    }
  }

  /**
   * The profile store is stopped and cleared, sub-scanners disabled and listeners dropped before
   * pending handler work, including the tick loop, is removed.
   */
  @Override public void close() {
      profileStore.stop();
      profileStore.clear();
      scanDelegate.disable();
      listeners.clear();
      handler.removeCallbacksAndMessages(null);
  }

  @Override public void removeListener(ScanListener listener) {
    int key = System.identityHashCode(listener);
    ScanListener previous = listeners.remove(key);
    if (previous != null) {
      Logger.log("MonitoringListener unregistered: " + key);
    }
  }

  public void handleDeviceEvent(BluetoothDeviceEvent event) {
    for (ScanListener listener : listeners.values()) {
      listener.onDeviceEvent(event);
    }

    // Only the DEVICE_DISCOVERED and DEVICES_UPDATE types touch the profile store; every event
    // type still reaches all listeners above.
    com.kontakt.sdk.android.ble.discovery.a_2 eventType = event.g0();
    if (eventType == com.kontakt.sdk.android.ble.discovery.a_2.DEVICE_DISCOVERED
        || eventType == com.kontakt.sdk.android.ble.discovery.a_2.DEVICES_UPDATE) {
      List devices = event.Y();
      if (event instanceof SecureProfileEvent) {
        SecureProfileEvent secureProfileEvent = (SecureProfileEvent) event;
        for (ISecureProfile profile : secureProfileEvent.e) {
          profileStore.addProfile(profile);
        }
      } else {
        for (RemoteBluetoothDevice profile : (List<RemoteBluetoothDevice>) devices) {
          profileStore.addDevice(profile);
        }
      }
    }
  }

  public void startScanning() {
    if (powerMode != PowerMode.OFF) {
      for (ScanListener listener : listeners.values()) {
        listener.onStart();
      }
    }

    // Posting defers the first tick by one full ScanMode period, since scheduleNextScan only
    // schedules and does not tick.
    handler.post(new Runnable() {
      @Override public void run() {
        scheduleNextScan();
      }
    });
  }

  public void stopScanning() {
    if (powerMode != PowerMode.OFF) {
      for (ScanListener listener : listeners.values()) {
        listener.onStop();
      }
    }

    handler.post(new Runnable() {
      @Override public void run() {
        // removeCallbacksAndMessages(null) clears everything posted to this handler, including
        // pending scan-result tasks, not just the tick.
        if (scanMode != ScanMode.DISABLED) {
          handler.removeCallbacksAndMessages(null);
        }
      }
    });
  }

  /**
   * 通知已被此類註冊的 {@link ScanListener}。
   */
  public void notifyEvent(ValueHolder event) {
    for (ScanListener listener : listeners.values()) {
      listener.onEvent(event);
    }
  }

  /**
   * 開始排定下個搜尋動作。
   * 搜尋頻率由使用的 {@link ScanMode} 來決定。
   */
  public void scheduleNextScan() {
    if (scanMode.equals(ScanMode.DISABLED)) {
      return;
    }
    // Each call starts its own chain; a period of 1000 ms gives one onTick about every second per
    // chain, so calling startScanning twice without a stop in between yields two chains.
    long period = scanMode.period;
    handler.postDelayed(scanCycleTask, period);
  }

  @Override
  public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    // With no listeners the result is dropped only when the SDK holder has no instance; with
    // listeners registered the check is skipped.
    if (listeners.isEmpty()) {
      UUID sdkUuid = SdkHolder.uuid;
      boolean initialized;
      synchronized (SdkHolder.class) {
        initialized = SdkHolder.instance != null;
      }
      if (!initialized) {
        Logger.log(TAG + " Got scan, but SDK is not initialized or no listeners are registered");
        return;
      }
    }

    if (device == null) {
      Logger.log(TAG + " Got scan, but SDK is not initialized or no listeners are registered");
      Logger.log("Remote device discovered but is null");
      return;
    }

    String scanResult = String.format("Device discovered: %s Payload: %s RSSI: %d", device.toString(), Arrays.toString(scanRecord), rssi);
    Logger.log(scanResult);


    StringBuilder hexString = StringBuilders.newBuilderWith(String.format("Device bytes discovered, mac: %s", device.getAddress()), "");

    for (byte b : scanRecord) {
      hexString.append(String.format("", b));
    }
    hexString.append("\n");

    Logger.log(hexString.toString());

    // The result is handed to the handler thread so the sub-scanners process it there rather than
    // on the caller's thread.
    handler.post(new LeScanCallbackTask(this, device, rssi, scanRecord));
  }
}
