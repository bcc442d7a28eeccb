// Stand-in for the Yandex Mobile Ads SDK internal class cu_2; app/ads/dispatch/AdLifecycleStubs is handed one and calls none of its members.
package com.yandex.mobile.ads.impl;

public final class cu_2 {
}
