// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAd of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
