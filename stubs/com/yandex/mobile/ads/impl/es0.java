// Stand-in for the Yandex Mobile Ads SDK internal class es0: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class es0 {

    private es0() {
    }

    public static rg_2 d(Bundle bundle) {
        throw Unavailable.restore("es0");
    }
}
