/*
 * Stand-in for the Kontakt.io Android SDK's proximity service and its connector
 * (io.kontakt.mvn:sdk). Binding connects in-process (there is no separate ProximityService); a
 * scan is a plain Bluetooth LE scan through the platform's BluetoothLeScanner, and every
 * advertisement carrying an Apple iBeacon frame is reported to the iBeacon listener: first sight
 * as discovered, the iBeacons in range every update interval, and an iBeacon not seen for three
 * intervals as lost. Scan failures are broadcast as com.kontakt.sdk.action.BLE_SCAN_ERROR_OCCURRED.
 */
package service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import proximity.ProximityConfiguration;

/**
 * Stands in for the proximity service with an in-process connection and a direct Bluetooth LE
 * scan. The serviceConnection field must be set before bindService, which posts onServiceConnected
 * to the main thread. A started scan keeps its callback, its scanner and a main-thread update task
 * that posts itself again after each run. While the scan runs, results fill the inRange and
 * lastSeen maps under this object's lock, and each tick expires stale entries before reporting.
 * stopScanning clears all of it, and disconnect also marks the connector disposed, after which
 * checkState throws on every later bind or scan.
 */
public final class ServiceConnector {

    public static final String ACTION_SCAN_ERROR = "com.kontakt.sdk.action.BLE_SCAN_ERROR_OCCURRED";
    public static final String EXTRA_ERROR_CODE = "com.kontakt.sdk.extra.ERROR_CODE";

    private static final int APPLE_COMPANY_ID = 0x004C;
    private static final String SERVICE_CLASS = "com.kontakt.sdk.android.ble.service.ProximityService";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, IBeaconDevice> inRange = new LinkedHashMap<>();
    private final Map<String, Long> lastSeen = new LinkedHashMap<>();

    public ServiceConnection serviceConnection;

    private boolean connected;
    private boolean disposed;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private Runnable updateTask;

    public ServiceConnector(Context context) {
        this.context = context;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void checkState() {
        if (disposed) {
            throw new IllegalStateException("ProximityManager has been disconnected. Create a new ProximityManager instance.");
        }
    }

    public void bindService() {
        checkState();
        final ServiceConnection connection = serviceConnection;
        if (connection == null) {
            throw new IllegalStateException("No service connection to bind.");
        }
        final ComponentName name = new ComponentName(context.getPackageName(), SERVICE_CLASS);
        mainHandler.post(() -> {
            if (!disposed) {
                // Hands the connection a null binder where a real bound service would give its
                // IBinder; the callback is skipped if disconnect ran first.
                connection.onServiceConnected(name, null);
            }
        });
    }

    public synchronized boolean isScanning() {
        return scanCallback != null;
    }

    public synchronized void startScanning(ProximityConfiguration configuration, IBeaconListener listener) {
        checkState();
        if (scanCallback != null) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            broadcastError(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        final long interval = Math.max(1L, configuration.getDeviceUpdateCallbackInterval());
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onAdvertisement(result, listener);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onAdvertisement(result, listener);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                broadcastError(errorCode);
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(configuration.getScanMode().getScanSettingsMode())
                .build();
        scanner = leScanner;
        scanCallback = callback;
        try {
            leScanner.startScan(null, settings, callback);
        } catch (SecurityException e) {
            scanner = null;
            scanCallback = null;
            broadcastError(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        updateTask = new Runnable() {
            @Override
            public void run() {
                reportInRange(listener, interval);
                mainHandler.postDelayed(this, interval);
            }
        };
        mainHandler.postDelayed(updateTask, interval);
    }

    public synchronized void stopScanning() {
        if (scanCallback == null) {
            return;
        }
        try {
            scanner.stopScan(scanCallback);
        } catch (SecurityException | IllegalStateException ignored) {
            // Bluetooth went away or the permission was revoked; the scan is over either way.
        }
        mainHandler.removeCallbacks(updateTask);
        scanCallback = null;
        scanner = null;
        updateTask = null;
        inRange.clear();
        lastSeen.clear();
    }

    public void disconnect() {
        stopScanning();
        ServiceConnection connection = serviceConnection;
        boolean wasConnected;
        synchronized (this) {
            wasConnected = connected;
            connected = false;
            disposed = true;
        }
        if (wasConnected && connection != null) {
            connection.onServiceDisconnected(new ComponentName(context.getPackageName(), SERVICE_CLASS));
        }
    }

    private void onAdvertisement(ScanResult result, IBeaconListener listener) {
        IBeaconDevice device = parseIBeacon(result);
        if (device == null) {
            return;
        }
        String key = device.getAddress() + "/" + device.getProximityUUID() + "/" + device.getMajor() + "/" + device.getMinor();
        boolean discovered;
        synchronized (this) {
            if (scanCallback == null) {
                return;
            }
            discovered = !inRange.containsKey(key);
            inRange.put(key, device);
            lastSeen.put(key, System.currentTimeMillis());
        }
        if (discovered && listener != null) {
            listener.onIBeaconDiscovered(device, IBeaconRegion.EVERYWHERE);
        }
    }

    private void reportInRange(IBeaconListener listener, long interval) {
        long now = System.currentTimeMillis();
        List<IBeaconDevice> lost = new ArrayList<>();
        List<IBeaconDevice> current;
        synchronized (this) {
            Iterator<Map.Entry<String, Long>> it = lastSeen.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Long> entry = it.next();
                // With the default 3000 ms interval, an iBeacon counts as lost once it has gone
                // unseen for over 9000 ms; since this check runs only once per tick, the loss is
                // reported up to one interval later.
                if (now - entry.getValue() > 3 * interval) {
                    lost.add(inRange.remove(entry.getKey()));
                    it.remove();
                }
            }
            current = new ArrayList<>(inRange.values());
        }
        if (listener == null) {
            return;
        }
        for (IBeaconDevice device : lost) {
            listener.onIBeaconLost(device, IBeaconRegion.EVERYWHERE);
        }
        if (!current.isEmpty()) {
            listener.onIBeaconsUpdated(current, IBeaconRegion.EVERYWHERE);
        }
    }

    private static IBeaconDevice parseIBeacon(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return null;
        }
        byte[] data = record.getManufacturerSpecificData(APPLE_COMPANY_ID);
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 16);
        UUID uuid = new UUID(buffer.getLong(), buffer.getLong());
        int major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        int minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
        int txPower = data[22];
        String address = result.getDevice() == null ? null : result.getDevice().getAddress();
        return new IBeaconDevice(address, uuid, major, minor, txPower, result.getRssi());
    }

    private void broadcastError(int errorCode) {
        Intent intent = new Intent(ACTION_SCAN_ERROR);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(intent);
    }
}
