/*
 * Stand-in for the Kontakt.io Android SDK's proximity manager configuration (io.kontakt.mvn:sdk):
 * scan period, scan mode and how often the iBeacons in range are reported.
 */
package proximity;

import configuration.MonitorPeriod;
import configuration.ScanMode;

public final class ProximityConfiguration {

    private MonitorPeriod monitorPeriod = MonitorPeriod.DEFAULT;
    private ScanMode scanMode = ScanMode.BALANCED;
    private long deviceUpdateCallbackInterval = 3000L;

    public MonitorPeriod getMonitorPeriod() {
        return monitorPeriod;
    }

    public void setMonitorPeriod(MonitorPeriod monitorPeriod) {
        this.monitorPeriod = monitorPeriod;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public long getDeviceUpdateCallbackInterval() {
        return deviceUpdateCallbackInterval;
    }

    public void setDeviceUpdateCallbackInterval(long deviceUpdateCallbackInterval) {
        this.deviceUpdateCallbackInterval = deviceUpdateCallbackInterval;
    }
}
