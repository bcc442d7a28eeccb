// Stand-in for the Yandex Mobile Ads SDK internal class xn_2; app/ads/dispatch/MediaEventStubs is handed one and calls none of its members.
package com.yandex.mobile.ads.impl;

public final class xn_2 {
}
