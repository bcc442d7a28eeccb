// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface CustomEventNativeListener extends CustomEventListener {
    void onAdLoaded(UnifiedNativeAdMapper mapper);
}
