// Stand-in for an internal helper of the Kontakt.io Android SDK (not served here) under the name
// beacon.FeedbackPresenter: the device's Bluetooth LE scanner (null when there is no adapter or it
// is off), a request code per scan callback, and the PendingIntent that delivers background scan
// results for a request code to BackgroundScanBroadcastReceiver.
package beacon;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;

import com.kontakt.sdk.android.ble.service.BackgroundScanBroadcastReceiver;
import com.kontakt.sdk.android.ble.service.b_2;

public final class FeedbackPresenter {

    private FeedbackPresenter() {
    }

    public static BluetoothLeScanner getScanner(b_2 service) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    public static int getRequestCode(b_2 service) {
        return System.identityHashCode(service);
    }

    public static PendingIntent getPendingIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, BackgroundScanBroadcastReceiver.class)
                .setAction("com.kontakt.sdk.android.ble.service.ACTION_FOUND")
                .putExtra(BackgroundScanBroadcastReceiver.EXTRA_REQUEST_CODE, requestCode);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
