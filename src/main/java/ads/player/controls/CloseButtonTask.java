/*
 * Runnable that shows the close button at once. It positions the button from ad.L.retryCount only
 * when ad.L exists, passes 50, 50 to ad.S.a, and makes both the button and ad.T visible.
 */
package ads.player.controls;

import android.view.View;
import com.smartadserver.android.library.ui.a_2;

public class CloseButtonTask implements Runnable {

    public final a_2 ad;
    public final View.OnClickListener listener;

    public CloseButtonTask(a_2 ad, View.OnClickListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ad.L != null) {
            ad.S.setCloseButtonPosition(ad.L.retryCount);
        }

        ad.S.a(50, 50);
        ad.S.setCloseButtonVisibility(View.VISIBLE);
        ad.T.setVisibility(View.VISIBLE);
        // The listener is attached last, after the button has been made visible.
        ad.S.setCloseButtonOnClickListener(listener);
    }
}
