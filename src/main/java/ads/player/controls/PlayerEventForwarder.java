package ads.player.controls;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class PlayerEventForwarder implements AnalyticsListener {
    public final com.smartadserver.android.library.ui.o_2 adView;

    public PlayerEventForwarder(com.smartadserver.android.library.ui.o_2 adView) {
        this.adView = adView;
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // update the ad view's player dimensions
        adView.o = width;
        // Assigned before the max-height check below, which reads this field back as the height.
        adView.p = height;
        // A negative max means unset, so the first reported video size becomes the max; later size
        // changes never overwrite a max already set.
        if (adView.e0.maxWidth < 0) {
            // this means that the max width property has not been set
            // set it to video content width
            adView.e0.setMaxWidth(width);
        }
        if (adView.e0.maxHeight < 0) {
            // this means that the max height property has not been set
            // set it to video content height
            adView.e0.setMaxHeight(adView.p);
        }

        // update adview size
        adView.n.requestLayout();
    }
}
