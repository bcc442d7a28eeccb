// Stand-in for com.google.android.gms.ads.mediation.NativeMediationAdRequest of Google Mobile Ads (play-services-ads, not served here):
// a() is the SDK's minified getNativeAdOptions.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

public interface NativeMediationAdRequest extends MediationAdRequest {
    NativeAdOptions a();
}
