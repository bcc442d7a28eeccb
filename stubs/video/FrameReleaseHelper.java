// Stand-in for ExoPlayer's VideoFrameReleaseHelper under the name the app uses (the served class keeps these
// members private): the frame timing derived from the display refresh rate and its display listener.
package video;

import android.view.Display;

public class FrameReleaseHelper {

    /** Nanoseconds per display frame, or C.TIME_UNSET when unknown. */
    public long frameDurationNs = -9223372036854775807L;
    /** How long before vsync a frame is released, or C.TIME_UNSET when unknown. */
    public long releaseOffsetNs = -9223372036854775807L;

    public static final class DisplayHelper {

        private DisplayHelper() {
        }

        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
