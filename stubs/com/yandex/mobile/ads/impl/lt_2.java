// Stand-in for the Yandex Mobile Ads SDK internal class lt_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class lt_2 {

    private lt_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("lt_2");
    }
}
