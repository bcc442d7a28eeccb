package ads.player.controls;

import android.view.View;

import com.smartadserver.android.library.ui.o_2;

public class VideoStateUpdater implements Runnable {
    public final o_2 videoLayer;

    public VideoStateUpdater(o_2 videoLayer) {
        this.videoLayer = videoLayer;
    }

    @Override
    public void run() {
        if (videoLayer.e0.m()) {
            if (videoLayer.N) {
                videoLayer.I = false;
                videoLayer.x();
            } else {
                videoLayer.I = true;
                videoLayer.O = true;
                videoLayer.H = true;
            }
        } else {
            // When e0.m() is false, r is set to GONE if l0 is true and to VISIBLE otherwise, and H
            // is set.
            videoLayer.r.setVisibility(videoLayer.l0 ? View.GONE : View.VISIBLE);
            videoLayer.H = true;
        }
    }
}
