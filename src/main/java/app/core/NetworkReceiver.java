/*
 * Tracks whether the device has a network that is connected or connecting. On each broadcast that
 * carries extras, it refreshes that state and posts a NetworkChangeTask to the main thread only
 * when the state has flipped. The constructor computes the first state so the first broadcast
 * compares against a real value.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.threads.TaskExecutors;

public class NetworkReceiver extends BroadcastReceiver {
    public LocationLiveData callback;
    public boolean connected = false;
    public ConnectivityManager connectivityManager;

    /**
     * A null context leaves connectivityManager null, so the connected state stays false for the
     * life of the receiver.
     */
    public NetworkReceiver(Context context, LocationLiveData client) {
        this.callback = client;
        if (context != null)
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        updateConnectionState();
    }

    /** Refreshes the connection flag and reports whether it changed. */
    public final boolean updateConnectionState() {
        boolean firstState = this.connected;
        ConnectivityManager cM = this.connectivityManager;
        if (null == cM) {
            this.connected = false;
        } else {
            try {
                NetworkInfo activeNetwork = cM.getActiveNetworkInfo();
                this.connected = null != activeNetwork
                        && activeNetwork.isConnectedOrConnecting();
            } catch (Exception e) {
                this.connected = false;
            }
        }

        return firstState != this.connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored and do not refresh the stored state.
        if (intent == null || intent.getExtras() == null) return;

        if (updateConnectionState())
            TaskExecutors.mainThread.post(new NetworkChangeTask(this));
    }
}
