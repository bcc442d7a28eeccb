// Stand-in for the InMobi SDK internal touch handler w9_2$h; the app's merged touch listener routes to it.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class w9_2$h {

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
