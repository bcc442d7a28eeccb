// Stand-in for the Smart AdServer SDK's ad view (not served here) under its minified name a_2, with the
// fields and calls that ads/player/controls uses: L the ad element shown, S the close button area and T its
// container, the views and offsets that ScrollPositionListener reads for the sticky (parallax) mode,
// O(url) opening the click-through page, t(...) running work on the main thread, C(...) a video event,
// and r the callback told whether an expand went through, as ads/player/controls/ExpandCallback calls it.
package com.smartadserver.android.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ad.model.AdResponse;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;

public class a_2 extends FrameLayout {

    public AdResponse L;
    public CloseButtonArea S;
    public View T;
    public boolean p;
    public int closeButtonAppearanceDelay;

    public View d0;
    public int j0 = Integer.MAX_VALUE;
    public boolean c;
    public View p0;
    public View K;
    public View O;
    public final int[] q0 = new int[2];
    public final int[] r0 = new int[2];
    public final int[] s0 = new int[2];
    public boolean k0;
    public boolean n0;
    public int l0;
    public int m0;
    public int o0;

    public a_2(Context context) {
        super(context);
        S = new CloseButtonArea(context);
        T = S;
    }

    public int getCloseButtonAppearanceDelay() {
        return closeButtonAppearanceDelay;
    }

    /** Opens the click-through page; a null or empty URL does nothing. */
    public void O(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(getContext() instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            Log.w("SASAdView", "Cannot open " + url, e);
        }
    }

    /** The SDK is not part of this build: there is no full-screen layout to refresh. */
    public void n() {
    }

    /** Switches the sticky mode on or off; here that is the n0 flag the scroll listener reads. */
    public void g(boolean sticky, boolean animated) {
        n0 = sticky;
    }

    /** Runs the work on the main thread. */
    public void t(Runnable runnable, boolean async) {
        f_2.b().post(runnable);
    }

    /** The SDK is not part of this build: no video event listener takes it, it is logged. */
    public void C(int eventId) {
        Log.d("SASAdView", "video event " + eventId);
    }

    /** The close button's area: its position, its size, and when it appears. */
    public static class CloseButtonArea extends FrameLayout {

        public final View closeButton;
        public int position;
        public int buttonWidth;
        public int buttonHeight;

        public CloseButtonArea(Context context) {
            super(context);
            closeButton = new View(context);
            addView(closeButton);
        }

        public void setCloseButtonPosition(int position) {
            this.position = position;
        }

        public void a(int width, int height) {
            buttonWidth = width;
            buttonHeight = height;
        }

        /** Shows the close button once the delay (ms) has passed. */
        public void b(int start, int delay, boolean p) {
            closeButton.setVisibility(View.INVISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, Math.max(0, delay));
        }

        public void setCloseButtonVisibility(int visibility) {
            closeButton.setVisibility(visibility);
        }

        public void setCloseButtonOnClickListener(View.OnClickListener listener) {
            closeButton.setOnClickListener(listener);
        }
    }

    /** Told whether the expand went through. */
    public interface r {
        void a(boolean expanded);
    }
}
