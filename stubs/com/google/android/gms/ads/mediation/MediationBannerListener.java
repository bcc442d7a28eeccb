// Stand-in for com.google.android.gms.ads.mediation.MediationBannerListener of Google Mobile Ads
// (play-services-ads, not served here): i, g and e are the SDK's minified onAdLoaded, onAdClicked and
// onAdFailedToLoad.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public interface MediationBannerListener {
    void i(CustomEventAdapter adapter);

    void g(CustomEventAdapter adapter);

    void e(CustomEventAdapter adapter, AdError error);
}
