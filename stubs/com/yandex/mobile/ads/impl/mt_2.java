// Stand-in for the Yandex Mobile Ads SDK internal class mt_2 and its nested a_2, which
// app/ads/dispatch/MtEventStub is handed and calls none of the members of.
package com.yandex.mobile.ads.impl;

public final class mt_2 {

    private mt_2() {
    }

    public static final class a_2 {
    }
}
