package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.o3_2;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final o3_2 target;

    public ViewTouchListener(o3_2 owner, int i) {
        caseId = i;
        target = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (caseId) {
            case 0: {
                // Touch listener that passes each touch, with the stored o3_2, to o3_2.a for case
                // 0 or to o3_2.d for any other number, and returns that call's result as whether
                // the event was consumed.
                return o3_2.a(target, view, event);
            }
            default: {
                return o3_2.d(target, view, event);
            }
        }
    }
}
