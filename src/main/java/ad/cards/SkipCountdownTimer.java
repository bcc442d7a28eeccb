/*
 * Counts down the VPAID skip delay and, when it finishes, shows the skip button and wires its
 * click to the ad's onCardClick.
 */
package ad.cards;

import android.os.CountDownTimer;
import android.view.View;

import logging.Logger2;

public class SkipCountdownTimer extends CountDownTimer {
    public final VpaidVideoAd ad;

    public SkipCountdownTimer(VpaidVideoAd ad, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ad = ad;
    }

    @Override
    public void onFinish() {
        // Ticks change nothing, so the button only appears here, once the countdown finishes.
        this.ad.adView.getTellalinSkipButton().setVisibility(View.VISIBLE);
        this.ad.adView.getTellalinSkipButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger2.info("vpaid skip requested!");
                ad.onCardClick(view);
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
