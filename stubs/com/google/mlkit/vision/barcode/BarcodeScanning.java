/*
 * Stand-in for ML Kit's barcode scanning entry point (com.google.mlkit:barcode-scanning, whose bundled
 * native detector does not load on the JVM). getClient() gives a scanner that reads QR codes with zxing,
 * the served library the loyalty scan already uses.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
