// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name m3_2:
// the ad unit renderer that the native bridge t0_2 talks to. The ad/bridge commands read its
// current impression m, set the player state (e), report video events (g), VAST tracking events (p)
// and web-view errors (l), which are logged here, and start the impression through i.
// ad/bridge/AppRequestCallback hands it the request to show (r) once its response arrives; it keeps
// it in request.
package com.chartboost.sdk.impl;

import android.util.Log;

import ad.bridge.BridgeListener;

public class m3_2 implements BridgeListener {
    private static final String TAG = "AdUnitRenderer";

    public b2_2 m;
    public ImpressionStart i;
    public d1_2 playerState = d1_2.IDLE;

    public ad.bridge.AppRequest request;

    public m3_2(ImpressionStart i) {
        this.i = i;
    }

    public void e(d1_2 state) {
        playerState = state;
    }

    public void g(c3_2 event) {
        Log.d(TAG, "Video event: " + event);
    }

    public void p(String vastEvent) {
        Log.d(TAG, "VAST tracking event: " + vastEvent);
    }

    public void l(String error) {
        Log.e(TAG, "Web view error: " + error);
    }

    public void r(ad.bridge.AppRequest request) {
        this.request = request;
    }

    /** Told when the web view says the impression started. */
    public interface ImpressionStart {
        void a();
    }
}
