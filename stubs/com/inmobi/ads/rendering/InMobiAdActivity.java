// Stand-in for the InMobi SDK's ad activity (com.inmobi.ads.rendering, not served here) whose touch handlers
// touch/AdTouchDispatcher and touch/AdTouchHandler route to. No InMobi ad is shown in this build: the touch is not
// consumed, so the view handles it itself.
package com.inmobi.ads.rendering;

import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity {

    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
