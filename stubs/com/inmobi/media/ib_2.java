// Stand-in for the InMobi SDK internal class ib_2 (not served here); app/dispatch3/BytePayloadRunnable routes to it.
package com.inmobi.media;

public final class ib_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(ib_2 target, byte payload) {
    }
}
