// Stand-in for com.google.android.gms.internal.ads.zzbzr of Google Mobile Ads (play-services-ads, not served here):
// its static b(message) writes a debug line to the ads log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzr {
    private zzbzr() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
