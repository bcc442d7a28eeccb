// Stand-in for the InMobi SDK internal class i7_2 (an ad view's click owner); the app's merged ActionClickListener (case 0) routes to it.
package com.inmobi.media;

import android.view.View;

public final class i7_2 {

    /** The InMobi SDK is not part of this build: there is no InMobi ad behind the view to report the click to. */
    public static void a(i7_2 owner, w6_2 params, View view) {
    }
}
