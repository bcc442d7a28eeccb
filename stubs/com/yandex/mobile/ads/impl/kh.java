// Stand-in for the Yandex Mobile Ads SDK internal class kh (the track name provider).
package com.yandex.mobile.ads.impl;

public interface kh {

    /** The label of the format, or its id when it has none. */
    kh a = format -> format.h != null ? format.h : String.valueOf(format.a);

    String a(kn_2 format);
}
