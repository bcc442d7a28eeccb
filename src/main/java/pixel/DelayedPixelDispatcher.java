/*
 * Dispatcher that also keeps its timed pixels with a non-negative delay in a separate list sorted
 * by delay.
 */
package pixel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class DelayedPixelDispatcher extends PixelDispatcher {

    public final ArrayList<TimedPixel> timedPixels = new ArrayList<>();

    public DelayedPixelDispatcher(DeviceInfo pixels, Map<String, String> macros) {
        super(pixels, macros);
        synchronized (this) {
            // Collect timed pixels with a non-negative delay, ordered by delay.
            for (Pixel pixel : this.pixels) {
                if ((pixel instanceof TimedPixel) &&
                    (((TimedPixel) pixel).getDelay() >= 0L)) {
                    timedPixels.add((TimedPixel) pixel);
                }
            }
            // Collections.sort is stable, so pixels with equal delays keep the order of the source
            // list; a delay of 500 ends up after one of 200.
            Collections.sort(timedPixels, new DelayComparator(this));
        }
    }
}
