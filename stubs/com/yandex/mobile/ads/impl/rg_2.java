// Stand-in for the Yandex Mobile Ads SDK internal class rg_2 (a bundleable value) and its creator rg_2.a_2.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public interface rg_2 {

    /** Rebuilds an instance from a bundle. */
    interface a_2 {
        rg_2 fromBundle(Bundle bundle);
    }
}
