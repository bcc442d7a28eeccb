// Stand-in for an ExoPlayer RTSP internal (the RTSP module is not served): a one-value mapping hook.
package com.google.android.exoplayer2.source.rtsp;

public final class c_2 {

    private c_2() {
    }

    public interface a_2 {
        Object apply(Object value);
    }
}
