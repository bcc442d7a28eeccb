// Stand-in for the Yandex Mobile Ads SDK internal class zp_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class zp_2 {

    private zp_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("zp_2");
    }
}
