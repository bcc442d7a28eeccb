// Stand-in for the InMobi SDK internal class k0_2 (not served here); app/dispatch3/BytePayloadRunnable hands one on and calls none of its members.
package com.inmobi.media;

public final class k0_2 {
}
