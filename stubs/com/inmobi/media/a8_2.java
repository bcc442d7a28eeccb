// Stand-in for the InMobi SDK internal class a8_2 (not served here); app/dispatch3/MediaRunnable routes to it.
package com.inmobi.media;

public final class a8_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(b8_2 target, boolean flag, a8_2 extra, d8_2 view) {
    }
}
