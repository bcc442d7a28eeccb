// Stand-in for the Yandex Mobile Ads SDK internal class ad0: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class ad0 {

    private ad0() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("ad0");
    }

    /** The media-metadata builder that metadata/MetadataUtils is handed (it leaves it unchanged). */
    public static final class a_2 {
    }
}
