// Stand-in for the InMobi SDK internal class q6_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class q6_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(q6_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(q6_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(q6_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(q6_2 target) {
    }
}
