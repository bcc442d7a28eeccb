/*
 * Stand-in for the Kontakt.io Android SDK's ScanMode (io.kontakt.mvn:sdk), as the callers name it
 * here (configuration.ScanMode): the Bluetooth LE scan mode.
 */
package configuration;

import android.bluetooth.le.ScanSettings;

public enum ScanMode {
    LOW_POWER(ScanSettings.SCAN_MODE_LOW_POWER),
    BALANCED(ScanSettings.SCAN_MODE_BALANCED),
    LOW_LATENCY(ScanSettings.SCAN_MODE_LOW_LATENCY);

    private final int scanSettingsMode;

    ScanMode(int scanSettingsMode) {
        this.scanSettingsMode = scanSettingsMode;
    }

    public int getScanSettingsMode() {
        return scanSettingsMode;
    }
}
