// Stand-in for the Yandex Mobile Ads SDK internal class ec0 (codec information); the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class ec0 {
}
