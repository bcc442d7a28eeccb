// Stand-in for the InMobi SDK internal class d0_2 (not served here); app/dispatch3/InMobiTaskRunnable hands one on and calls none of its members.
package com.inmobi.media;

public final class d0_2 {
}
