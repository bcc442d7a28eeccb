// Stand-in for the InMobi SDK internal class f_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.inmobi.media;

public final class f_2 {
}
