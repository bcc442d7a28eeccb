/*
 * Classifies the context's network as a c0_2 value (wifi, mobile, unknown or error) from i0_2.c
 * and the NetworkInfo returned by i0_2.a, and logs the result at verbose level.
 */
package ad.bridge;

import android.content.Context;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTypeProvider {
    public final Context context;

    public ConnectionTypeProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isConnected() {
        Context context = this.context;
        return com.chartboost.sdk.impl.i0_2.c(context);
    }

    public final com.chartboost.sdk.impl.c0_2 getConnectionType() {
        Context context = this.context;
        // Stays CONNECTION_ERROR whenever i0_2.c is false; in that case NetworkInfo is never
        // consulted.
        com.chartboost.sdk.impl.c0_2 connectionType = 
            com.chartboost.sdk.impl.c0_2.CONNECTION_ERROR;
        if (com.chartboost.sdk.impl.i0_2.c(context)) {
            NetworkInfo info = com.chartboost.sdk.impl.i0_2.a(context);
            // Type 1 is ConnectivityManager.TYPE_WIFI; a null or disconnected info falls through
            // to the mobile check.
            if (info != null && info.isConnected() && info.getType() == 1) {
                connectionType = 
                    com.chartboost.sdk.impl.c0_2.CONNECTION_WIFI;
            } else {
                // i0_2.a is called a second time here. Type 0 is TYPE_MOBILE, and any other
                // connected type, such as 9 for ethernet, ends as CONNECTION_UNKNOWN.
                NetworkInfo mobileInfo = com.chartboost.sdk.impl.i0_2.a(context);
                if (mobileInfo != null && mobileInfo.isConnected() && mobileInfo.getType() == 0) {
                    connectionType = 
                        com.chartboost.sdk.impl.c0_2.CONNECTION_MOBILE;
                } else {
                    connectionType = 
                        com.chartboost.sdk.impl.c0_2.CONNECTION_UNKNOWN;
                }
            }
        }
        LogKt.logVerbose(NetworkTagHolder.TAG, "NETWORK TYPE: " + connectionType);
        return connectionType;
    }
}
