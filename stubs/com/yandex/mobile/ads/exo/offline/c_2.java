// Stand-in for the Yandex Mobile Ads SDK internal class exo.offline.c_2 (a download helper).
package com.yandex.mobile.ads.exo.offline;

import com.yandex.mobile.ads.impl.fz0;

public final class c_2 {

    private c_2() {
    }

    /** The stand-in player never prepares a source, so there is nothing to record. */
    public static void b(c_2 helper, fz0 source, int index) {
    }

    /** A download's state, which download/helper/DownloadHelper only passes on. */
    public static final class c_3 {
    }
}
