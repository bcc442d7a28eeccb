// Stand-in for the Chartboost SDK's internal video view protocol (not served here): the view protocol
// b0_2 of a video impression, as ad/bridge's play, pause and close video commands use it. It keeps
// its player controller and video player; start() and close() start and end playback, and close()
// pauses the player it holds.
package ad.bridge;

import com.chartboost.sdk.impl.b0_2;

public class VideoProtocol extends b0_2 {
    public Object playerController;
    public VideoPlayer videoPlayer;
    public boolean playing;

    public void start() {
        playing = true;
    }

    public void close() {
        playing = false;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /** The player that shows the video. */
    public interface VideoPlayer {
        void pause();
    }
}
