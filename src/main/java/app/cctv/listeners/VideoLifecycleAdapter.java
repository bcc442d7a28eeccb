package app.cctv.listeners;

import com.google.android.gms.ads.VideoController;

import kotlin.jvm.functions.Function0;

/**
 * Forwards the in-stream ad video's end and play events to the given callbacks.
 */
public final class VideoLifecycleAdapter extends VideoController.VideoLifecycleCallbacks {
    public final Function0 onVideoEnd;
    public final Function0 onVideoPlay;

    public VideoLifecycleAdapter(Function0 onVideoEnd, Function0 onVideoPlay) {
        this.onVideoEnd = onVideoEnd;
        this.onVideoPlay = onVideoPlay;
    }

    /** The video ended. */
    @Override
    public void a() {
        onVideoEnd.invoke();
    }

    /** The video started playing. */
    @Override
    public void c() {
        onVideoPlay.invoke();
    }
}
