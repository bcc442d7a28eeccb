// Stand-in for the Yandex Mobile Ads SDK internal class jh0: the extractor factory method the app names.
package com.yandex.mobile.ads.impl;

public final class jh0 {

    private jh0() {
    }

    /** The media player SDK is not part of this build, so there are no extractors to offer. */
    public static ru_2[] c() {
        return new ru_2[0];
    }

    /** No ID3 frame is asked for. */
    public static boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
