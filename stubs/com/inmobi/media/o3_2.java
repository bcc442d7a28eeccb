// Stand-in for the InMobi SDK internal class o3_2 (not served here); the app's merged touch listeners
// (app/dispatch3) route to it.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class o3_2 {

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean a(o3_2 target, View view, MotionEvent event) {
        return false;
    }

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean b(o3_2 target, View view, MotionEvent event) {
        return false;
    }

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean c(o3_2 target, View view, MotionEvent event) {
        return false;
    }

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean d(o3_2 target, View view, MotionEvent event) {
        return false;
    }
}
