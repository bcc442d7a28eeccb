// Stand-in for the Yandex Mobile Ads SDK's native ad request configuration (not served here),
// which ads/nativeads/AdLoadTask only passes on to the loader.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
}
