// Stand-in for the Yandex Mobile Ads SDK internal class rs0.
package com.yandex.mobile.ads.impl;

public final class rs0 {

    private rs0() {
    }

    public static gn_2 f() {
        throw new UnsupportedOperationException("rs0.f: the media player SDK is not part of this build");
    }
}
