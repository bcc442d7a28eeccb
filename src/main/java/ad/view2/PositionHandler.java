/*
 * Message handler that, for a message h_2.a accepts, copies the x, y, width and height values from
 * the message into the view's k, l, m and n fields. It then applies them as the view's left and
 * top margins and size, and re-places the overlay view K when B is set.
 */
package ad.view2;

import android.widget.FrameLayout;

public class PositionHandler implements MessageHandler {

    public final com.adcolony.sdk.h_2 adView;

    public PositionHandler(com.adcolony.sdk.h_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        if (com.adcolony.sdk.h_2.a(adView, message)) {
            com.adcolony.sdk.x_2 info = message.b;
            adView.k = com.adcolony.sdk.l_2.q(info, "x");
            adView.l = com.adcolony.sdk.l_2.q(info, "y");
            adView.m = com.adcolony.sdk.l_2.q(info, "width");
            adView.n = com.adcolony.sdk.l_2.q(info, "height");
            // The cast requires the view to already sit in a FrameLayout with layout params set;
            // otherwise the cast or setMargins throws.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.setMargins(adView.k, adView.l, 0, 0);
            layoutParams.width = adView.m;
            layoutParams.height = adView.n;
            adView.setLayoutParams(layoutParams);
            // Re-anchor the extra overlay view to the new frame
            if (adView.B && adView.K != null) {
                // The overlay is a square whose side is c times 4, truncated; c = 2.5 gives 10 by
                // 10.
                int size = (int) (adView.c * 4.0F);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                // The top margin puts the overlay's top edge one overlay height above H.k, so H.k
                // = 100 and a size of 10 give 90; the left margin is 0.
                params.setMargins(0, adView.H.k - (int) (adView.c * 4.0F), 0, 0);
                params.gravity = 0;
                adView.K.setLayoutParams(params);
            }
        }
    }
}
