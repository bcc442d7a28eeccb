// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAd of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
