// Stand-in for the InMobi SDK internal class s1_2 (not served here); app/dispatch3/F2Runnable hands one on and calls none of its members.
package com.inmobi.media;

public final class s1_2 {
}
