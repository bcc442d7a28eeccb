// Stand-in for the Yandex Mobile Ads SDK internal class vu_2 (an extractors factory).
package com.yandex.mobile.ads.impl;

import android.net.Uri;
import java.util.Map;

public interface vu_2 {
    ru_2[] a();

    /** The uri and the headers do not change the choice: the same extractors as a(). */
    default ru_2[] a(Uri uri, Map map) {
        return a();
    }
}
