// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdCallback of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
