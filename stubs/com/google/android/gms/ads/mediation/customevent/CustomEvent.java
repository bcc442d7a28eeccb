// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEvent of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
    void onDestroy();

    void onPause();

    void onResume();
}
