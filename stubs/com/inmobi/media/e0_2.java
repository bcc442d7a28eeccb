// Stand-in for the InMobi SDK internal class e0_2 (not served here); app/dispatch3/InMobiTaskRunnable routes to it.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public final class e0_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(e0_2 target, Activity activity, long delay, boolean flag, d0_2 callback) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(e0_2 target, View view, long delay, boolean flag, d0_2 callback) {
    }
}
