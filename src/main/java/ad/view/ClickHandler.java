package ad.view;

import android.view.View;

import ads.omid.OmSessionManager;
import app.audio.ActionListener;

/**
 * On click, every ad type except 1 and 4 has its OM session destroyed before the optional
 * listener's onDismiss runs.
 */
public class ClickHandler implements View.OnClickListener {
    public final ClickTarget target;

    @Override
    public void onClick(View v) {
        // destroy the OmSession
        if (1 != target.adType && 4 != target.adType) {
            OmSessionManager.getInstance().destroySession(target.adTag, target.adType);
        }
        ActionListener interstitialActionListener = this.target.listener;
        if (interstitialActionListener != null) {
            interstitialActionListener.onDismiss();
        }
    }

    public ClickHandler(ClickTarget clickTarget) {
        this.target = clickTarget;
    }
}
