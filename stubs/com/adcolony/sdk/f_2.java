// Stand-in for the AdColony SDK's interstitial (not served here) under its minified name f_2: its listener (a),
// the container holding its module (c), its id (g) and zone id (i).
package com.adcolony.sdk;

import ad.view2.AdListener2;
import android.util.Log;

public class f_2 {

    public AdListener2 a;
    public m_2 c;
    public String g;
    public String i;

    /** Marks the interstitial as done with; nothing of the SDK is held here, so it is only logged. */
    public void d() {
        Log.d("AdColony", "interstitial " + g + " destroyed");
    }
}
