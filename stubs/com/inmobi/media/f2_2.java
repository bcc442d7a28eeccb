// Stand-in for the InMobi SDK internal class f2_2 (not served here); app/dispatch3/F2Runnable and MediaRunnable route to it.
package com.inmobi.media;

import java.util.Map;

public final class f2_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(String key, boolean flag, s1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(String key, boolean flag, s1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(String key, Map values, boolean flag, s1_2 target) {
    }
}
