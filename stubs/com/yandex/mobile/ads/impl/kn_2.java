// Stand-in for the Yandex Mobile Ads SDK internal class kn_2 (a track format): its id a and label h.
package com.yandex.mobile.ads.impl;

public final class kn_2 {
    public final String a;
    public final String h;

    public kn_2(String a, String h) {
        this.a = a;
        this.h = h;
    }
}
