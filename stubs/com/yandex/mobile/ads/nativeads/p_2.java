// Stand-in for the Yandex Mobile Ads SDK's internal native ad loader (not served here) under its
// minified name p_2, whose two load entry points ads/nativeads/AdLoadTask runs. The SDK is not part
// of this build: a load reaches no ad server and brings no ad, so it is only logged.
package com.yandex.mobile.ads.nativeads;

import android.util.Log;

import com.yandex.mobile.ads.impl.az0;
import com.yandex.mobile.ads.impl.bn0;
import com.yandex.mobile.ads.impl.zm0;

public class p_2 {

    public static void a(p_2 loader, NativeAdRequestConfiguration configuration, zm0 parameters,
                         bn0 listener, az0 reporter) {
        Log.d("NativeAdLoader", "native ad load (a): no ad network here, no ad");
    }

    public static void c(p_2 loader, NativeAdRequestConfiguration configuration, zm0 parameters,
                         bn0 listener, az0 reporter) {
        Log.d("NativeAdLoader", "native ad load (c): no ad network here, no ad");
    }
}
