// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdConfiguration of Google Mobile Ads (play-services-ads, not served here):
// h is the SDK's minified field for the ad size.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public final AdSize h;

    public MediationBannerAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, AdSize adSize) {
        super(context, serverParameters, mediationExtras);
        this.h = adSize;
    }

    public AdSize getAdSize() {
        return h;
    }
}
