// Stand-in for the Yandex Mobile Ads SDK internal class zw_2: the extractor factory method the app names.
package com.yandex.mobile.ads.impl;

public final class zw_2 {

    private zw_2() {
    }

    /** The media player SDK is not part of this build, so there are no extractors to offer. */
    public static ru_2[] b() {
        return new ru_2[0];
    }

    /** The media player SDK is not part of this build, so mapping a value gives nothing. */
    public Object a(s91 value) {
        return null;
    }
}
