// Stand-in for the Ogury SDK internal class jq_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.ogury.ed.internal;

public final class jq_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(jq_2 target) {
    }
}
