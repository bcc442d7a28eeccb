// Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback of Google Mobile Ads (play-services-ads, not served here):
// b, d and e are the SDK's minified onAdOpened, reportAdImpression and reportAdClicked.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void b();

    void d();

    void e();

    void onAdClosed();
}
