// Stand-in for the Kontakt.io Android SDK's BackgroundScanBroadcastReceiver (not served here):
// receives the results of a Bluetooth LE scan started with a PendingIntent (see
// beacon.FeedbackPresenter.getPendingIntent) and hands them, or the scan's error code, to the
// scan callback registered for that request code with a(service, requestCode); a(null,
// requestCode) unregisters it.
package com.kontakt.sdk.android.ble.service;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackgroundScanBroadcastReceiver extends BroadcastReceiver {

    public static final String EXTRA_REQUEST_CODE = "com.kontakt.sdk.android.ble.service.EXTRA_REQUEST_CODE";

    private static final Map<Integer, b_2> SERVICES = new HashMap<>();

    public static void a(b_2 service, int requestCode) {
        synchronized (SERVICES) {
            if (service == null) {
                SERVICES.remove(requestCode);
            } else {
                SERVICES.put(requestCode, service);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        b_2 service;
        synchronized (SERVICES) {
            service = SERVICES.get(intent.getIntExtra(EXTRA_REQUEST_CODE, -1));
        }
        if (service == null) {
            return;
        }
        if (intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)) {
            service.onScanFailed(intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 0));
            return;
        }
        List<ScanResult> results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        if (results != null) {
            service.onBatchScanResults(results);
        }
    }
}
