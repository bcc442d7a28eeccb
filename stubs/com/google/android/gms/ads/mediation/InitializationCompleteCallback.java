// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String errorMessage);
}
