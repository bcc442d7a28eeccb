// Stand-in for com.google.android.gms.ads.MobileAds of Google Mobile Ads (play-services-ads, not served here):
// initialisation reports, on the main looper, a status holding the SDK itself as ready and no mediation adapters.
// c is the SDK's minified name of initialize.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // A null listener makes this a no-op, while the SDK still initializes without one.
        if (listener == null) {
            return;
        }
        final long start = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The latency is only the wait between the call and this posted run on the main
                // looper.
                final int latency = (int) (System.currentTimeMillis() - start);
                final Map<String, AdapterStatus> statusMap = new HashMap<>();
                statusMap.put(MobileAds.class.getName(), new AdapterStatus() {
                    @Override
                    public String getDescription() {
                        return "";
                    }

                    @Override
                    public int getLatency() {
                        return latency;
                    }
                });
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.unmodifiableMap(statusMap);
                    }
                });
            }
        });
    }

    public static void c(Context context, OnInitializationCompleteListener listener) {
        initialize(context, listener);
    }
}
