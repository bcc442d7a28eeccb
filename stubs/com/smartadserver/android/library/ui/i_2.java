// Stand-in for the Smart AdServer SDK's native ad media view's inner ad view (not served here) under its
// minified name i_2: ads/player/controls/NativeAdView2 extends it (E, F and G are the SDK view's set-up
// steps, B its click hook), VideoAdDisplayTask shows a video element in it (Y), sets its MRAID state and
// reads its video layer, MediationViewTask puts a mediated network's view in it.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ad.model.AdResponse;

import com.smartadserver.android.library.exception.SASAdDisplayException;

public class i_2 extends FrameLayout {

    public final MraidController mraidController = new MraidController();
    public o_2 nativeVideoAdLayer;
    public View mediationView;

    public i_2(Context context) {
        super(context);
    }

    /** The SDK is not part of this build: there are no SDK parts to set up. */
    public void E(Context context) {
    }

    /** The SDK is not part of this build: there are no SDK parts to set up. */
    public void F(Context context) {
    }

    /** The SDK is not part of this build: there are no SDK parts to set up. */
    public void G(Context context) {
    }

    /** Called on a click; the base view counts nothing. */
    public void B() {
    }

    /** There is no SDK display engine in this build, so no ad element can be shown. */
    public void Y(AdResponse adElement, int timeout, boolean async) throws SASAdDisplayException {
        throw new SASAdDisplayException("The Smart AdServer display engine is not part of this build");
    }

    public MraidController getMRAIDController() {
        return mraidController;
    }

    public o_2 getNativeVideoAdLayer() {
        return nativeVideoAdLayer;
    }

    /** Shows the mediated network's view in place of the previous one. */
    public void setMediationView(View view) {
        if (mediationView != null) {
            removeView(mediationView);
        }
        mediationView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** Keeps the MRAID state ("loading", "default", "expanded", ...). */
    public static class MraidController {
        public String state;

        public void setState(String state) {
            this.state = state;
        }
    }
}
