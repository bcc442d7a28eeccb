// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name i0_2:
// the network helper ad/bridge/ConnectionTypeProvider asks. a(context) is the active network's info
// from ConnectivityManager (null if none or not allowed), c(context) whether it is connected.
package com.chartboost.sdk.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class i0_2 {

    private i0_2() {
    }

    public static NetworkInfo a(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean c(Context context) {
        NetworkInfo info = a(context);
        return info != null && info.isConnected();
    }
}
