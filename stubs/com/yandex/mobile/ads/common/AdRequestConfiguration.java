// Stand-in for the Yandex Mobile Ads SDK internal class AdRequestConfiguration; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
}
