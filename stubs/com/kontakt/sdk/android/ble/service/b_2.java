// Stand-in for an internal class of the Kontakt.io Android SDK (not served here) under the name
// com.kontakt.sdk.android.ble.service.b_2: the Bluetooth LE scan callback. While the scan runs
// (c, "stopped", is false) it passes each result's device, RSSI and advertisement bytes to its
// scanner d; scan failures are logged.
package com.kontakt.sdk.android.ble.service;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.List;

public class b_2 extends ScanCallback {

    private static final String TAG = "LeScanCallback";

    public boolean c = true;
    public final a_2 d;

    public b_2(a_2 d) {
        this.d = d;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        deliver(result);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            deliver(result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e(TAG, "Bluetooth LE scan failed, error code " + errorCode);
    }

    private void deliver(ScanResult result) {
        if (c || result == null) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        d.onLeScan(result.getDevice(), result.getRssi(), record == null ? new byte[0] : record.getBytes());
    }
}
