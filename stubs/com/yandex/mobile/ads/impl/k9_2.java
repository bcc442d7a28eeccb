// Stand-in for the Yandex Mobile Ads SDK internal class k9_2; the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class k9_2 {
}
