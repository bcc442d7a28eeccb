// Stand-in for the InMobi SDK internal class j1_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class j1_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(j1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(j1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void g(j1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void f(j1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(j1_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(j1_2 target) {
    }
}
