// Stand-in for the InMobi SDK internal class x0_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.inmobi.media;

public final class x0_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(f_2 target) {
    }
}
