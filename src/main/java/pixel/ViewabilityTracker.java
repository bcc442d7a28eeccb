/*
 * Dispatcher that wraps each viewability pixel in a TrackedPixel carrying its accumulated visible
 * time. checkPixel adds time while the ratio meets the pixel's threshold and sends the pixel once
 * its duration is reached. ViewabilityTask calls checkPixel under this object's lock and removes
 * the wrappers that return true.
 */
package pixel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import logging.Logger;
import visibility.VisibilityState;

public class ViewabilityTracker extends PixelDispatcher {

    public Timer timer;
    public long lastCheckTime;
    public VisibilityState visibilityState;

    public ArrayList<TrackedPixel> trackedPixels = new ArrayList<>();

    public ViewabilityTracker(DeviceInfo deviceInfo, Map<String, String> macros) {
        super(deviceInfo, macros);
        synchronized (this) {
            for (Pixel pixel : this.pixels) {
                if (pixel instanceof ViewabilityPixel) {
                    ViewabilityPixel viewabilityPixel = (ViewabilityPixel) pixel;
                    TrackedPixel trackedPixel = new TrackedPixel(viewabilityPixel);
                    this.trackedPixels.add(trackedPixel);
                }
            }
        }
    }

    /**
     * Accumulates visible time for the pixel and sends it once the required duration is reached.
     *
     * @return true if the pixel was sent
     */
    public final boolean checkPixel(TrackedPixel tp, double ratio, long elapsedMillis) {
        // A ratio below the threshold or a negative time resets the count. With threshold 0.5,
        // duration 1000 and 600 ms stored, a call with 0.7 and 500 yields 1100 and sends; a call
        // with 0.4 yields 0.
        if (ratio >= tp.pixel.getViewabilityRatio() && elapsedMillis >= 0) {
            tp.elapsedMs += elapsedMillis;

            if (tp.elapsedMs >= tp.pixel.getDurationMs()) {
                Logger.getInstance().log("j",
                        "Viewability criteria reached for pixel '" + tp.pixel.getEventType() + "' after " + tp.elapsedMs + " ms");
                // sendPixel skips pixels that are no longer registered, yet true is still
                // returned, so the wrapper is dropped either way.
                sendPixel(tp.pixel, this.getMacros(tp.pixel), this.getExtras(tp.pixel));
                return true;
            }

        } else {
            tp.elapsedMs = 0;
        }

        return false;
    }

    public Map<String, String> getExtras(ViewabilityPixel pixel) {
        throw null;
    }

    public long getCurrentTime() {
        throw null;
    }

    public Map<String, String> getMacros(ViewabilityPixel pixel) {
        throw null;
    }

    public class TrackedPixel {
        /** Random identity used for equality. */
        public long token = new Random().nextLong();
        public ViewabilityPixel pixel;
        public long elapsedMs;

        public TrackedPixel(ViewabilityPixel pixel) {
            this.pixel = pixel;
            this.elapsedMs = 0;
        }

        /**
         * Equality rests on the random token alone, so wrappers of the same pixel differ and
         * removeAll drops only the fired wrappers.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TrackedPixel)) return false;

            TrackedPixel that = (TrackedPixel) o;

            return token == that.token;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit token into an int, consistent with equals.
            return (int) (token ^ (token >>> 32));
        }
    }
}
