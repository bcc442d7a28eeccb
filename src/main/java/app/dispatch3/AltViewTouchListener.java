/*
 * Touch listener that passes each touch, with the stored o3_2, to o3_2.c for case 0 or to o3_2.b
 * otherwise, and returns that call's result as whether the event was consumed.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.o3_2;

public final class AltViewTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final o3_2 target;

    public AltViewTouchListener(o3_2 owner, int i) {
        caseId = i;
        target = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (caseId) {
            case 0: {
                return o3_2.c(target, view, event);
            }
            default: {
                return o3_2.b(target, view, event);
            }
        }
    }
}
