// Stand-in for the Smart AdServer SDK's native ad media view (not served here) under its minified name
// l_2: d is the ad view inside it (ads/player/controls/VideoAdDisplayTask), and it keeps the native ad
// element that NativeAdView2 counts clicks for.
package com.smartadserver.android.library.ui;

import ad.model.NativeAdElement;

public class l_2 {

    public i_2 d;
    public NativeAdElement nativeAdElement;

    public NativeAdElement getNativeAdElement() {
        return nativeAdElement;
    }
}
