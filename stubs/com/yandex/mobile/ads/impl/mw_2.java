// Stand-in for the Yandex Mobile Ads SDK internal class mw_2 (a timestamp mapping).
package com.yandex.mobile.ads.impl;

public final class mw_2 {

    /** The stand-in applies no offset. */
    public long a(long value) {
        return value;
    }
}
