// Stand-in for the Yandex Mobile Ads SDK internal class a91: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class a91 {

    private a91() {
    }

    public static rg_2 d(Bundle bundle) {
        throw Unavailable.restore("a91");
    }
}
