// Stand-in for com.google.android.gms.ads.mediation.MediationConfiguration of Google Mobile Ads (play-services-ads, not served here):
// b is the SDK's minified field for the server parameters.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {
    public final Bundle b;

    public MediationConfiguration(Bundle serverParameters) {
        this.b = serverParameters;
    }
}
