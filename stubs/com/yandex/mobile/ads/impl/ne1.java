// Stand-in for the Yandex Mobile Ads SDK internal class ne1; the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class ne1 {
}
