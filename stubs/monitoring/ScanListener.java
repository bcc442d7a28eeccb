// Stand-in for the Kontakt.io Android SDK's internal scan-monitoring listener (not served here),
// under the name monitoring.ScanListener: the listener that beacon.ScanListenerRegistry adds and
// removes. Its callers here only pass it on.
package monitoring;

public interface ScanListener {
}
