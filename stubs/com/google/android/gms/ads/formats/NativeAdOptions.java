// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions of Google Mobile Ads (play-services-ads, not served here):
// e is the SDK's minified field for the video options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public final VideoOptions e;

    public NativeAdOptions(VideoOptions videoOptions) {
        this.e = videoOptions;
    }
}
