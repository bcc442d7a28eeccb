// Stand-in for the InMobi SDK internal class y7_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class y7_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void y(y7_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void A(y7_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void C(y7_2 target, com.inmobi.ads.AdMetaInfo info) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void z(y7_2 target, com.inmobi.ads.AdMetaInfo info) {
    }
}
