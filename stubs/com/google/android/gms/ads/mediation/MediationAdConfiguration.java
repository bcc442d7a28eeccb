// Stand-in for com.google.android.gms.ads.mediation.MediationAdConfiguration of Google Mobile Ads (play-services-ads, not served here):
// b, c and d are the SDK's minified fields for the server parameters, the mediation extras and the context.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    public final Bundle b;
    public final Bundle c;
    public final Context d;

    public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        this.b = serverParameters;
        this.c = mediationExtras;
        this.d = context;
    }

    public Bundle getServerParameters() {
        return b;
    }

    public Context getContext() {
        return d;
    }
}
