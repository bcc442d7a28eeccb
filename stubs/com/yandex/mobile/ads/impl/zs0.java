// Stand-in for the Yandex Mobile Ads SDK internal class zs0, a bundleable value the app rebuilds from a bundle.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class zs0 implements rg_2 {

    public zs0(Bundle bundle) {
        throw Unavailable.restore("zs0");
    }
}
