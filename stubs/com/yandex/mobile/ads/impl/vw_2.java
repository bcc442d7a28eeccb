// Stand-in for the Yandex Mobile Ads SDK internal class vw_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class vw_2 {

    private vw_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("vw_2");
    }
}
