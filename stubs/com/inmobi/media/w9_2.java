// Stand-in for the InMobi SDK internal class w9_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class w9_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(w9_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(w9_2 target) {
    }
}
