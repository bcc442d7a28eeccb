// Stand-in for the InMobi SDK internal class n5_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class n5_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(n5_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(n5_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(n5_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(n5_2 target) {
    }
}
