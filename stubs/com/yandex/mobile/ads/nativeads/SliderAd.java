// Stand-in for the Yandex Mobile Ads SDK type SliderAd; the app's merged dispatchers name it.
package com.yandex.mobile.ads.nativeads;

public interface SliderAd {
}
