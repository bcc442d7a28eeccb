// Stand-in for the Yandex Mobile Ads SDK internal class ct0: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class ct0 {

    private ct0() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("ct0");
    }
}
