// Stand-in for the Yandex Mobile Ads SDK internal class v81; app/ads/dispatch/ListEventStub is handed one and calls none of its members.
package com.yandex.mobile.ads.impl;

public final class v81 {
}
