// Stand-in for the InMobi SDK internal class d8_2 (its video view's MediaPlayer info handler); the app's merged listener routes to it.
package com.inmobi.media;

import android.media.MediaPlayer;

public final class d8_2 {

    /** The InMobi SDK is not part of this build: no InMobi player exists, so the info event is left unhandled. */
    public static boolean b(d8_2 view, MediaPlayer mp, int what, int extra) {
        return false;
    }
}
