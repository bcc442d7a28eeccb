// Stand-in for the Yandex Mobile Ads SDK internal class jc_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class jc_2 {

    private jc_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("jc_2");
    }
}
