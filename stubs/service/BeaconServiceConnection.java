/*
 * Stand-in for the Kontakt.io Android SDK's proximity service connection (io.kontakt.mvn:sdk), as
 * the callers name it here (service.BeaconServiceConnection): marks its connector connected and
 * tells the ready listener.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BeaconServiceConnection implements ServiceConnection {

    private final ServiceConnector connector;
    private final OnServiceReadyListener listener;

    public BeaconServiceConnection(ServiceConnector connector, OnServiceReadyListener listener) {
        this.connector = connector;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connector.setConnected(true);
        if (listener != null) {
            listener.onServiceReady();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.setConnected(false);
    }
}
