// Stand-in for the Yandex Mobile Ads SDK internal class mw0: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class mw0 {

    private mw0() {
    }

    public static rg_2 c(Bundle bundle) {
        throw Unavailable.restore("mw0");
    }
}
