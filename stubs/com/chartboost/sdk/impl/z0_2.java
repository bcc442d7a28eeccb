// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name z0_2:
// the notifier that ad/bridge/CacheLoadSuccessHandler tells, through d, about a loaded ad unit
// (its id and source); here that is a line in Android's log.
package com.chartboost.sdk.impl;

import android.util.Log;

public class z0_2 {
    public void d(String id, String source, boolean shown, Object extra) {
        Log.d("AdNotifier", "Ad unit " + id + " from " + source + " loaded");
    }
}
