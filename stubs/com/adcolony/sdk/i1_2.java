// Stand-in for an internal helper of the AdColony SDK (not served here) under its minified name i1_2: r runs a
// task on the main thread.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public final class i1_2 {

    public static void r(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
