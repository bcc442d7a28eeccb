/*
 * handleTouch must receive every event of a gesture in order, because a move is measured against
 * the point saved on the down event, and the started flag is cleared only on up or cancel. Both
 * constructors enable nested scrolling on the view and read its scaled touch slop.
 */
package app.util3;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Starts a horizontal nested scroll on the view once a drag passes the touch slop and stops it
 * when the gesture ends or is cancelled.
 */
public class NestedScrollTracker {
    public final View view;
    public final float touchSlop;
    /**
     * Start point of the current gesture, in the view's own coordinates from getX and getY.
     */
    public float downX;
    public float downY;
    /**
     * Keeps startNestedScroll to one call per gesture.
     */
    public boolean nestedScrollStarted;

    public NestedScrollTracker(ViewPager view) {
        int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.view = view;
        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    public NestedScrollTracker(View view) {
        int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.view = view;
        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    public void handleTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(motionEvent.getX() - downX);
                float deltaY = Math.abs(motionEvent.getY() - downY);
                // With a slop of 8, a move 10 px sideways and 4 px down starts the scroll; 10
                // sideways and 12 down does not, since deltaX must exceed deltaY.
                if (!nestedScrollStarted && deltaX >= touchSlop && deltaX > deltaY) {
                    nestedScrollStarted = true;
                    ViewCompat.startNestedScroll(view, ViewCompat.SCROLL_AXIS_HORIZONTAL);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared so the next gesture can start a new scroll; stopNestedScroll runs even
                // when no scroll was started.
                nestedScrollStarted = false;
                ViewCompat.stopNestedScroll(view);
                break;
        }
    }

}
