// Stand-in for the Yandex Mobile Ads SDK internal class cf1 (request parameters).
package com.yandex.mobile.ads.impl;

import java.util.Collections;
import java.util.Map;

public final class cf1 {

    private cf1() {
    }

    /** The stand-in holder has no parameters. */
    public static Map c(ne1 holder) {
        return Collections.emptyMap();
    }
}
