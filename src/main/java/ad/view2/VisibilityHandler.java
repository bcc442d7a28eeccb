/*
 * Message handler that, for a message h_2.a accepts, shows or hides the view according to the
 * message's visible value. When B is set, it applies the same state to the overlay view K if K
 * exists.
 */
package ad.view2;

import android.view.View;

public class VisibilityHandler implements MessageHandler {

    public final com.adcolony.sdk.h_2 adView;

    public VisibilityHandler(com.adcolony.sdk.h_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        if (com.adcolony.sdk.h_2.a(adView, message)) {
            if (com.adcolony.sdk.l_2.l(message.b, "visible")) {
                adView.setVisibility(View.VISIBLE);
                if (adView.B) {
                    View view = adView.K;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the view's layout space while it is hidden, so
                // the margins set elsewhere stay in effect.
                adView.setVisibility(View.INVISIBLE);
                if (adView.B) {
                    View view = adView.K;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
