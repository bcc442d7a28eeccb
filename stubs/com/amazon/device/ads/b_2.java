// Stand-in for an internal class of Amazon's APS SDK (not served here) under its minified name b_2,
// as app/ads/core/ConnectivityHelper and ScreenUtils read it: d, the application context that the
// SDK keeps from its start.
package com.amazon.device.ads;

import android.content.Context;

public final class b_2 {
    public static Context d;
}
