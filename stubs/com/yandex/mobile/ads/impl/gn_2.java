// Stand-in for the Yandex Mobile Ads SDK internal class gn_2 and its supplier gn_2.a_2.
package com.yandex.mobile.ads.impl;

public interface gn_2 {

    /** Supplies a gn_2. */
    interface a_2 {
        gn_2 a_7();
    }
}
