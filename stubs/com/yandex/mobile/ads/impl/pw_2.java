// Stand-in for the Yandex Mobile Ads SDK internal class pw_2: the extractor factory method the app names.
package com.yandex.mobile.ads.impl;

public final class pw_2 {

    private pw_2() {
    }

    /** The media player SDK is not part of this build, so there are no extractors to offer. */
    public static ru_2[] b() {
        return new ru_2[0];
    }
}
