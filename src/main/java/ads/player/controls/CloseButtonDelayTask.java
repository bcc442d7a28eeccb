/*
 * Runnable that sets up the close button with a delay: it positions it from ad.L.retryCount when
 * ad.L exists, then makes ad.T visible and attaches the listener.
 */
package ads.player.controls;

import android.view.View;
import com.smartadserver.android.library.ui.a_2;

public class CloseButtonDelayTask implements Runnable {

    public final a_2 ad;
    public final View.OnClickListener listener;

    public CloseButtonDelayTask(a_2 ad, View.OnClickListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {

        if (ad.L != null) {
            ad.S.setCloseButtonPosition(ad.L.retryCount);
        }
        // The appearance delay is read first and passed to ad.S.b together with 0 and ad.p.
        int closeButtonDelay = ad.getCloseButtonAppearanceDelay();
        ad.S.a(-1, -1);
        ad.S.b(0, closeButtonDelay, ad.p);
        ad.T.setVisibility(View.VISIBLE);
        // The listener is attached last, once the close button has been positioned and configured.
        ad.S.setCloseButtonOnClickListener(listener);
    }
}
