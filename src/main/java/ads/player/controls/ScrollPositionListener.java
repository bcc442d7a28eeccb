/*
 * Pre-draw hook that runs before every frame of the ad view. It compares the screen positions of
 * ad.K, ad.O and ad.p0 and calls ad.g to switch ad.n0 on or off. It also keeps ad's y position
 * tied to the bottom of ad.p0.
 */
package ads.player.controls;

import android.view.ViewTreeObserver;
import ad.model.FullScreenAd;
import ad.model.InlineAd;
import com.smartadserver.android.library.ui.a_2;
import config.DeviceInfo;

public class ScrollPositionListener implements ViewTreeObserver.OnPreDrawListener {

    public final a_2 ad;

    public ScrollPositionListener(a_2 ad) {
        this.ad = ad;
    }

    @Override
    public boolean onPreDraw() {

        // For a full-screen ad whose j0 is still Integer.MAX_VALUE and whose d0 is set, ad.n()
        // runs and the inline checks below are skipped for this frame.
        if (ad.d0 != null && ad.L instanceof FullScreenAd && ad.j0 == Integer.MAX_VALUE) {
            ad.n();
            // Returning true always lets the frame be drawn.
            return true;
        }

        if (ad.L instanceof InlineAd && !ad.c) {

            int orientation = DeviceInfo.getOrientation(ad.getContext());

            // Without ad.p0 there is no reference to measure against, so the frame is drawn
            // unchanged.
            if (ad.p0 == null) {
                return true;
            }
            ad.p0.getLocationOnScreen(ad.s0);
            ad.K.getLocationOnScreen(ad.q0);
            ad.O.getLocationOnScreen(ad.r0);

            int viewTop = ad.q0[1];
            int viewBottom = ad.q0[1] + ad.K.getHeight();
            int rootTop = ad.s0[1];
            int rootBottom = ad.s0[1] + ad.p0.getHeight();
            int overlayTop = ad.r0[1];
            int overlayBottom = ad.r0[1] + ad.O.getHeight();

            // The gaps are recorded only while K is shown and n0 is off. For example, K top at 100
            // and p0 top at 150 give l0 = -50.
            if (ad.K.isShown() && !ad.n0) {
                ad.l0 = viewTop - rootTop;
                ad.m0 = rootBottom - viewBottom;
            }

            // A negative top gap (K above p0's top), as in the example with l0 = -50, sets k0.
            ad.k0 = ad.l0 < 0;

            // Switches on only with orientation value 1. It switches off when O lies strictly
            // inside p0 vertically, or when the orientation value is 0.
            if (!ad.n0 && ad.k0 && orientation == 1) {
                ad.g(true, false);
            } else if (ad.n0 && ((overlayTop > rootTop && overlayBottom < rootBottom) || orientation == 0)) {
                ad.g(false, false);
            }

            //update y position for relative placement in root view group
            if (ad.n0 && ad.o0 > 0) {
                // Example: p0 height 1000 and K height 200 give 800. If o0 was 700, setY moves the
                // view down by 100 and o0 becomes 800.
                int yPosition = ad.p0.getHeight() - ad.K.getHeight();
                if (ad.o0 != yPosition) {
                    ad.setY(ad.getY() - ad.o0 + yPosition);
                    ad.o0 = yPosition;
                }
            }
        }

        return true;
    }
}
