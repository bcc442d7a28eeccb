// Stand-in for an internal interface of the Kontakt.io Android SDK (not served here) under the name
// com.kontakt.sdk.android.ble.service.a_2: the beacon scanner that a scan callback (b_2) hands
// every advertisement to, and that the scan tasks start and stop.
package com.kontakt.sdk.android.ble.service;

import android.bluetooth.BluetoothDevice;

public interface a_2 {

    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void startScanning();

    void stopScanning();
}
