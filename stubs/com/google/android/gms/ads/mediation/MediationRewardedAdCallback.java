// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
}
