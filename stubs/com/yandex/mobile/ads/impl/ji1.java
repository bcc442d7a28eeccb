// Stand-in for the Yandex Mobile Ads SDK internal class ji1: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class ji1 {

    private ji1() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("ji1");
    }
}
