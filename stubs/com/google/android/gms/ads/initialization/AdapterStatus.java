// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
