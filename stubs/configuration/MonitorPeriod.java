/*
 * Stand-in for the Kontakt.io Android SDK's scan period (io.kontakt.mvn:sdk), as the callers name
 * it here (configuration.MonitorPeriod). DEFAULT scans without pause, which is the only way the
 * stand-in proximity manager scans.
 */
package configuration;

public final class MonitorPeriod {

    public static final MonitorPeriod DEFAULT = new MonitorPeriod();

    private MonitorPeriod() {
    }
}
