/*
 * Stand-in for the Kontakt.io Android SDK's ProximityManager (io.kontakt.mvn:sdk), as the callers
 * name it here (proximity.ProximityManager). The implementation is ProximityManagerImpl.
 */
package proximity;

public interface ProximityManager {

    void startScanning();

    void disconnect();
}
