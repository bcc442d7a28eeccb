// Stand-in for the Yandex Mobile Ads SDK internal class ba1: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class ba1 {

    private ba1() {
    }

    public static rg_2 a(Bundle bundle) {
        throw Unavailable.restore("ba1");
    }
}
