// Stand-in for the Yandex Mobile Ads SDK type NativeAd; the app's merged dispatchers name it.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
