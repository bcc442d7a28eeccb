// Stand-in for the Yandex Mobile Ads SDK internal class xm_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class xm_2 {

    private xm_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("xm_2");
    }
}
