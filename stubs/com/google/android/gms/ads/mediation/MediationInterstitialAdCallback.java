// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdCallback of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}
