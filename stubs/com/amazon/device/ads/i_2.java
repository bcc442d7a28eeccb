// Stand-in for an internal class of Amazon's APS SDK (not served here) under its minified name i_2,
// as app/ads/core/ScreenUtils calls it: m turns screen pixels into density-independent pixels.
package com.amazon.device.ads;

import android.content.res.Resources;

public final class i_2 {
    public static int m(int pixels) {
        return Math.round(pixels / Resources.getSystem().getDisplayMetrics().density);
    }
}
