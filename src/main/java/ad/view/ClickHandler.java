/*
 * Handles a click on an interstitial ad view. Unless the target's state is 1 or 4, it first ends
 * the target's Open Measurement session through the shared session manager, passing the config and
 * state. It then reports a dismissal to the target's listener, if one is set.
 */
package ad.view;

import android.view.View;

import ads.omid.OmSessionManager;
import app.audio.ActionListener;

public class ClickHandler implements View.OnClickListener {
    public final InterstitialAdView target;

    @Override
    public void onClick(View v) {
        // destroy the OmSession
        if (1 != target.state && 4 != target.state) {
            OmSessionManager.getInstance().destroySession(target.config, target.state);
        }
        ActionListener interstitialActionListener = this.target.listener;
        if (interstitialActionListener != null) {
            interstitialActionListener.onDismiss();
        }
    }

    public ClickHandler(InterstitialAdView clickTarget) {
        this.target = clickTarget;
    }
}
