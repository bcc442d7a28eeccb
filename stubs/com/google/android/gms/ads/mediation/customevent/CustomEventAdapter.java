// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventAdapter of Google Mobile Ads
// (play-services-ads, not served here): only its field c, the banner view a custom event has loaded.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public class CustomEventAdapter {
    public View c;
}
