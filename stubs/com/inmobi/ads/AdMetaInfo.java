// Stand-in for the InMobi SDK's AdMetaInfo (com.inmobi.ads, not served here); app/dispatch3/AdMetaInfoRunnable
// hands one on and calls none of its members.
package com.inmobi.ads;

public final class AdMetaInfo {
}
