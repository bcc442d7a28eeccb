// Stand-in for the InMobi SDK internal class ub_2 (not served here); app/dispatch3/ContextRunnable routes to it.
package com.inmobi.media;

import android.content.Context;

public final class ub_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(Context context) {
    }
}
