// Stand-in for the Yandex Mobile Ads SDK type BidderTokenLoadListener; the app's merged dispatchers name it.
package com.yandex.mobile.ads.common;

public interface BidderTokenLoadListener {
}
