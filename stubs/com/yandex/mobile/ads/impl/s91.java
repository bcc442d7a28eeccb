// Stand-in for the Yandex Mobile Ads SDK internal class s91; the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class s91 {
}
