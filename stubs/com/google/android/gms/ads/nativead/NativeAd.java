// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads (play-services-ads, not served here):
// a() is the SDK's minified destroy and d() its minified getMediaContent.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract void a();

    public abstract MediaContent d();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
