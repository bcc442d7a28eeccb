// Stand-in for the InMobi SDK internal class k0_2$c (not served here); app/dispatch3/BytePayloadRunnable routes to it.
package com.inmobi.media;

public final class k0_2$c {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(k0_2 target, byte payload) {
    }
}
