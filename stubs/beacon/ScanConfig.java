// Stand-in for an internal class of the Kontakt.io Android SDK (not served here) under the name
// beacon.ScanConfig: the ScanSettings and ScanFilters a Bluetooth LE scan is started with.
package beacon;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;

public final class ScanConfig {

    private final ScanSettings scanSettings;
    private final List<ScanFilter> scanFilters;

    public ScanConfig(ScanSettings scanSettings, List<ScanFilter> scanFilters) {
        this.scanSettings = scanSettings;
        this.scanFilters = scanFilters;
    }

    public ScanSettings getScanSettings() {
        return scanSettings;
    }

    public List<ScanFilter> getScanFilters() {
        return scanFilters;
    }
}
