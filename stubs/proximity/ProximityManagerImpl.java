/*
 * Stand-in for the Kontakt.io Android SDK's ProximityManagerImpl (io.kontakt.mvn:sdk), as the
 * callers name it here (proximity.ProximityManagerImpl): reports the iBeacons that the device's
 * Bluetooth LE scan sees (see service.ServiceConnector) to iBeaconListener. Kontakt cloud,
 * Eddystone and secure profiles are not stood in.
 */
package proximity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;

import service.ServiceConnector;

public final class ProximityManagerImpl implements ProximityManager {

    private static final String TAG = "ProximityManager";

    public final Context context;
    public final ServiceConnector serviceConnector;
    public final BroadcastReceiver scanErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "Bluetooth LE scan failed, error code "
                    + intent.getIntExtra(ServiceConnector.EXTRA_ERROR_CODE, -1));
        }
    };
    public IBeaconListener iBeaconListener;

    private final ProximityConfiguration configuration = new ProximityConfiguration();

    public ProximityManagerImpl(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.serviceConnector = new ServiceConnector(this.context);
    }

    public ProximityConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void startScanning() {
        serviceConnector.checkState();
        if (!serviceConnector.isConnected()) {
            throw new IllegalStateException("ProximityManager is not connected to ProximityService. Use ProximityManager.connect() before starting a scan.");
        }
        serviceConnector.startScanning(configuration, iBeaconListener);
    }

    @Override
    public void disconnect() {
        serviceConnector.disconnect();
        try {
            context.unregisterReceiver(scanErrorReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // The receiver is registered only when the caller bound the service itself.
        }
    }
}
