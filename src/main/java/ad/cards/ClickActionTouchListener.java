/*
 * Turns a finger lift on a companion's view into a click: it fires the companion's trackers, then
 * asks the presenter to handle the companion's action URL.
 */
package ad.cards;

import android.view.MotionEvent;
import android.view.View;

import app.util7.AdSdkUtils;
import ad.vast.Companion;
import logging.Logger2;

public class ClickActionTouchListener implements View.OnTouchListener {

    public final Companion clickAction;

    public final VideoAdPresenter ad;

    public ClickActionTouchListener(VideoAdPresenter ad, Companion clickAction) {
        this.ad = ad;
        this.clickAction = clickAction;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                AdSdkUtils.sendTrackers(ad.context.getApplicationContext(), this.clickAction);

                this.ad.handleClick(this.clickAction.actionUrl);
            }
        } catch (Exception e) {
            Logger2.error("Could not open video action", e);
        }

        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still run; any failure while tracking or opening is only logged.
        return false;
    }
}
