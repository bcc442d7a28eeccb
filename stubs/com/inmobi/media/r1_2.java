// Stand-in for the InMobi SDK internal class r1_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.inmobi.media;

public final class r1_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(r1_2 target) {
    }
}
