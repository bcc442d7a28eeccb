/*
 * Stand-in for the Kontakt.io Android SDK's OnServiceReadyListener (io.kontakt.mvn:sdk), as the
 * callers name it here (service.OnServiceReadyListener): called once the proximity service is bound.
 */
package service;

public interface OnServiceReadyListener {

    void onServiceReady();
}
