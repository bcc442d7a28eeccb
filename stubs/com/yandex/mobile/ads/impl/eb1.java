// Stand-in for the Yandex Mobile Ads SDK internal class eb1: the extractor factory method the app names.
package com.yandex.mobile.ads.impl;

public final class eb1 {

    private eb1() {
    }

    /** The media player SDK is not part of this build, so there are no extractors to offer. */
    public static ru_2[] c() {
        return new ru_2[0];
    }
}
