/*
 * Implements l4_2.a_2 by forwarding an owner and a VideoAd to a static n4_2 method when a() is
 * called. Code 0 calls n4_2.b and any other code calls n4_2.a, so the letters run opposite to the
 * codes.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.l4_2;
import com.yandex.mobile.ads.impl.n4_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

/**
 * Passes a {@link VideoAd} to one of two {@link n4_2} handlers, chosen by {@code type}.
 */
public final class VideoAdCallback implements l4_2.a_2 {
    public final n4_2 owner;
    public final VideoAd videoAd;
    public final int type;
    @Override
    public void a() {
        switch (type){
            case 0:
                n4_2.b(owner, videoAd);
                break;
            default:
                n4_2.a(owner, videoAd);
                break;
        }

    }
    /**
     * Both branches store the same fields, so any int is accepted as the code.
     */
    public VideoAdCallback(n4_2 owner, VideoAd videoAd, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.owner = owner;
                this.videoAd = videoAd;
                break;
            default:
                this.type = type;
                this.owner = owner;
                this.videoAd = videoAd;
                break;
        }

    }

}
