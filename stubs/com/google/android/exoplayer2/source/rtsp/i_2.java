// Stand-in for an ExoPlayer RTSP internal (the RTSP module is not served); the app only names its d_2 type.
package com.google.android.exoplayer2.source.rtsp;

public final class i_2 {

    private i_2() {
    }

    public static final class d_2 {
    }

    public interface c_2 {
    }
}
