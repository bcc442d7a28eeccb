// Stand-in for the Yandex Mobile Ads SDK internal class v91: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class v91 {

    private v91() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("v91");
    }
}
