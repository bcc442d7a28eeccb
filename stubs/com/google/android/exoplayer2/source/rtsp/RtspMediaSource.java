// Stand-in for ExoPlayer's RtspMediaSource (the RTSP module is not served); the app only hands it to a listener.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaSource {
}
