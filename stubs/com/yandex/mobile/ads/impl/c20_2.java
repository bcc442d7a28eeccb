// Stand-in for the Yandex Mobile Ads SDK internal class c20_2 (the ID3 decoder) and its frame predicate c20_2.a_2.
package com.yandex.mobile.ads.impl;

public final class c20_2 {

    private c20_2() {
    }

    /** No ID3 frame is asked for. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /** Decides from the frame id bytes whether an ID3 frame is decoded. */
    public interface a_2 {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
