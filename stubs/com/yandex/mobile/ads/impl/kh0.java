// Stand-in for the Yandex Mobile Ads SDK internal class kh0: the extractor factory method the app names.
package com.yandex.mobile.ads.impl;

public final class kh0 {

    private kh0() {
    }

    /** The media player SDK is not part of this build, so there are no extractors to offer. */
    public static ru_2[] e() {
        return new ru_2[0];
    }

    public static Object b(s91 value) {
        throw new UnsupportedOperationException("kh0.b: the media player SDK is not part of this build");
    }
}
