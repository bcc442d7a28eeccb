// Stand-in for the Yandex Mobile Ads SDK internal class aa1: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class aa1 {

    private aa1() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("aa1");
    }
}
