/*
 * Binds a Set and a VideoAd to one static w40_2 method, picked by a code, so the call can run
 * later as a Runnable. The mapping is not alphabetical: 0 calls l, 1 p, 2 s, 3 j, 4 k, 5 n, 6 t, 7
 * o, and 8 or any other value falls to q. Both values are passed as stored, so the callee receives
 * the same Set reference the caller supplied.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.w40_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

/**
 * Passes a set and a {@link VideoAd} to one of nine {@link w40_2} handlers, chosen by {@code type}.
 */
public final class VideoAdActionRunnable implements Runnable {
    /**
     * Raw Set, so element types are not checked here. It is handed to w40_2 as is, and a null set
     * is not rejected.
     */
    public final Set items;
    public final VideoAd videoAd;
    public final int type;
    @Override
    public void run() {
        switch (type){
            case 0:
                w40_2.l(items, videoAd);
                break;
            case 1:
                w40_2.p(items, videoAd);
                break;
            case 2:
                w40_2.s(items, videoAd);
                break;
            case 3:
                w40_2.j(items, videoAd);
                break;
            case 4:
                w40_2.k(items, videoAd);
                break;
            case 5:
                w40_2.n(items, videoAd);
                break;
            case 6:
                w40_2.t(items, videoAd);
                break;
            case 7:
                w40_2.o(items, videoAd);
                break;
            // Code 8 and any code outside 0 to 7, negative ones included, run w40_2.q.
            default:
                w40_2.q(items, videoAd);
                break;
        }

    }
    /**
     * Every branch assigns the same three fields, so the code is not validated. An out-of-range
     * value later lands in the default branch of run().
     */
    public VideoAdActionRunnable(Set items, VideoAd videoAd, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 1:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 2:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 3:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 4:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 5:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 6:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            case 7:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
            default:
                this.type = type;
                this.items = items;
                this.videoAd = videoAd;
                break;
        }

    }

}
