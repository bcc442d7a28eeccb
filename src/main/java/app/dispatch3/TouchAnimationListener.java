/*
 * Touch listener whose behaviour is fixed by its case number. Case 0 delegates the event to
 * w9_2$h.a and returns its result. Case 1 runs a 200 ms animator on press and release. Any other
 * number shrinks the view on press and restores it on release or cancel.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.w9_2$h;


public final class TouchAnimationListener implements View.OnTouchListener {

    /**
     * The shared instances hold only their case number, so each one can be set on many views at
     * once.
     */
    public static final TouchAnimationListener rippleTouch = new TouchAnimationListener(0);
    public static final TouchAnimationListener cctvFadeTouch = new TouchAnimationListener(1);
    public static final TouchAnimationListener homeScaleTouch = new TouchAnimationListener(2);

    public final int caseId;

    public TouchAnimationListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (caseId) {
            case 0: {
                return w9_2$h.a(view, event);
            }
            case 1: {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().setDuration(200L).start();
                        // Returning true for every action consumes the whole gesture, so
                        // View.onTouchEvent is skipped and a click listener on the same view will
                        // not fire.
                        return true;
                    case MotionEvent.ACTION_UP:
                        view.animate().setDuration(200L).start();
                        return true;
                    default:
                        return true;
                }
            }
            default: {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The view shrinks to 70% on press over 200 ms, and only ACTION_UP or
                        // ACTION_CANCEL brings it back to full size.
                        view.animate().scaleX(0.7f).scaleY(0.7f).setDuration(200L).start();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                        return true;
                    default:
                        return true;
                }
            }
        }
    }
}
