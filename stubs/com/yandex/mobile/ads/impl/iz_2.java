// Stand-in for the Yandex Mobile Ads SDK internal class iz_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class iz_2 {

    private iz_2() {
    }

    public static rg_2 d(Bundle bundle) {
        throw Unavailable.restore("iz_2");
    }
}
