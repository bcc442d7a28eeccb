/*
 * Runnable that hands the view from a mediation ad's media to adView.d.
 */
package ads.player.controls;

import ad.model.MediationAd;
import com.smartadserver.android.library.ui.f_2;

public class MediationViewTask implements Runnable {

    public final f_2 adView;
    public final MediationAd nativeAd;

    public MediationViewTask(f_2 adView, MediationAd nativeAd) {
        this.adView = adView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        // A null ad or null media skips the update, so adView.d keeps its current mediation view.
        if (nativeAd != null && nativeAd.media != null) {
            adView.d.setMediationView(nativeAd.media.getMediationView());
        }
    }


}
