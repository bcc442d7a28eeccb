// Stand-in for an internal utility class of the Smart AdServer SDK (not served here) under its minified name
// f_2: f(...) turns a log node's map into its JSON object (log/core/MeasureNode, log/nodes/LogBiddingNode);
// d() hands out the one HTTP client that the SDK's senders share (logging2/LogSender); b() is the main
// thread's handler that ads/player/controls and support/LocationProvider post their work to.
package com.smartadserver.android.library.coresdkdisplay.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {

    private static OkHttpClient client;
    private static Handler mainHandler;

    private f_2() {
    }

    /** Entries with a null value are left out; maps, lists and arrays in the values become JSON too. */
    public static JSONObject f(Map<String, Object> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        }
        return json;
    }

    public static synchronized OkHttpClient d() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized Handler b() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
