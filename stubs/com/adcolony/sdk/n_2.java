// Stand-in for the AdColony SDK's ad manager (not served here) under its minified name n_2: keeps the interstitials
// (c) and ad views (f) by id, shows an ad, releases a container and reports a failed view removal.
package com.adcolony.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class n_2 {

    public final Map<String, f_2> c = new HashMap<>();
    public final Map<String, a1_2> f = new HashMap<>();

    /** Shows the ad adId in context; the SDK's ad activity is not part of this build, so nothing is shown. */
    public void a(Context context, x_2 info, String adId) {
        Log.w("AdColony", "ad " + adId + " not shown: the AdColony SDK is not part of this build");
    }

    /** Releases a container: its views are removed and it forgets them. */
    public void c(m_2 container) {
        container.removeAllViews();
        container.i.clear();
        container.e.clear();
    }

    /** Reports that the view id named by a message of the given type could not be removed. */
    public void d(String type, String id) {
        Log.w("AdColony", type + ": no view with id " + id + " to remove");
    }
}
