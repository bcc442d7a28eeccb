/*
 * Serves two animations through one listener: the constructor used picks mode 0 for a d_2 layout
 * or mode 1 for a WidgetItem, and the four ints are stored for either.
 */
package app.ads.core;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.amazon.device.ads.i_2;

import app.ui.WidgetHost.WidgetItem;

public final class ResizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    /**
     * Held as Object and cast back in onAnimationUpdate according to mode, so mode and target type
     * must stay paired.
     */
    public final Object target;
    public final int startX, endX, startY, endY;

    public ResizeAnimationListener(com.amazon.device.ads.d_2 adLayout, int startX, int endX, int startY, int endY) {
        this.mode = 0;
        this.target = adLayout;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    public ResizeAnimationListener(WidgetItem widgetItem, int startX, int endX, int startY, int endY) {
        this.mode = 1;
        this.target = widgetItem;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        switch (mode) {
            case 0: {
                com.amazon.device.ads.d_2 adLayout = (com.amazon.device.ads.d_2)this.target;
                int startX = this.startX;
                int endX = this.endX;
                int startY = this.startY;
                int endY = this.endY;

                // Despite their names, the ints are not a range here: startX and endX go to o, and
                // startX + startY with endY go to c, only on the frame where P equals 1.0.
                if (adLayout.P(animator).floatValue() == 1.0F) {
                    adLayout.o(i_2.m(startX), i_2.m(endX));
                    adLayout.H();
                    adLayout.c(startX + startY, endY, false);
                    adLayout.e("resize");
                    adLayout.M(4);
                    adLayout.v = null;
                    adLayout.q.f(true);
                }

                break;
            }

            case 1: {
                WidgetItem widgetItem = (WidgetItem)this.target;
                int startX = this.startX;
                int endX = this.endX;
                int startY = this.startY;
                int endY = this.endY;

                // Linear interpolation: with startX 10, endX 30 and fraction 0.25, x is round(20 *
                // 0.25) + 10 = 15, and y follows the same way.
                float progress = animator.getAnimatedFraction();
                int x = Math.round((endX - startX) * progress) + startX;
                int y = Math.round(progress * (endY - startY)) + startY;
                // currentX and currentY are written only when the rounded position has moved.
                if (x != widgetItem.currentX || y != widgetItem.currentY) {
                    widgetItem.currentX = x;
                    widgetItem.currentY = y;
                    ViewCompat.postInvalidateOnAnimation(widgetItem);
                }

                ViewCompat.postInvalidateOnAnimation(widgetItem);
            }
        }

    }
}
