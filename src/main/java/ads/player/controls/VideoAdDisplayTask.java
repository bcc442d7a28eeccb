/*
 * Runnable that passes adData, 5000 and false to adView.d.Y, sets the MRAID controller state to
 * "default", then passes a VideoStateUpdater for the native video ad layer to that layer's c0.t.
 */
package ads.player.controls;

import com.smartadserver.android.library.exception.SASAdDisplayException;
import com.smartadserver.android.library.ui.l_2;
import com.smartadserver.android.library.ui.o_2;

import ad.model.LocationLiveData;

public class VideoAdDisplayTask implements Runnable {
    public final LocationLiveData adData;
    public final l_2 adView;

    public VideoAdDisplayTask(l_2 adView, LocationLiveData adData) {
        this.adView = adView;
        this.adData = adData;
    }


    @Override
    public void run() {
        try {
            adView.d.Y(adData, 5000, false);
            adView.d.getMRAIDController().setState("default");
            o_2 videoLayer = adView.d.getNativeVideoAdLayer();
            videoLayer.c0.t(new VideoStateUpdater(videoLayer), false);
        } catch (SASAdDisplayException e) {
            e.printStackTrace();
        }
    }
}
