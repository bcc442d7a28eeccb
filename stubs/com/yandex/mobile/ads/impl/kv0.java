// Stand-in for the Yandex Mobile Ads SDK internal class kv0 (a media source) and its factory interface.
package com.yandex.mobile.ads.impl;

public final class kv0 {

    private kv0() {
    }

    /** Makes a source for a media item. */
    public interface a_2 {
        kv0 a(jt0 item);
    }
}
