// Stand-in for the InMobi SDK internal class b8_2 (not served here); app/dispatch3/MediaRunnable hands one on and calls none of its members.
package com.inmobi.media;

public final class b8_2 {
}
