// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name t0_2:
// the native bridge between an ad's web view and its renderer b. The ad/bridge commands read the
// renderer b, the custom view d and the elapsed video time e; b(json, prefix) reads a message out of
// a web-view payload and logs it, d(json) logs an error sent back to the web view.
package com.chartboost.sdk.impl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ad.bridge.BridgeListener;
import ad.bridge.CustomView;

public class t0_2 {
    private static final String TAG = "NativeBridgeCommand";

    public final BridgeListener b;
    public CustomView d;
    public float e;

    public t0_2(BridgeListener b) {
        this.b = b;
    }

    public String b(JSONObject json, String prefix) throws JSONException {
        String message = json.getString("message");
        Log.d(TAG, prefix + message);
        return message;
    }

    public void d(JSONObject error) {
        Log.e(TAG, "Error for the web view: " + error);
    }
}
