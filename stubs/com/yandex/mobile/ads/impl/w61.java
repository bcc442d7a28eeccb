// Stand-in for the Yandex Mobile Ads SDK internal class w61: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class w61 {

    private w61() {
    }

    public static rg_2 d(Bundle bundle) {
        throw Unavailable.restore("w61");
    }
}
