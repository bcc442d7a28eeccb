// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener extends CustomEventListener {
    void onAdLoaded(View view);
}
