// Stand-in for the Yandex Mobile Ads SDK type ImpressionData; the app's merged dispatchers name it.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
