/*
 * Orders TimedPixels by ascending delay, casting each argument, so any other type throws
 * ClassCastException.
 */
package pixel;

import java.util.Comparator;

public class DelayComparator implements Comparator {

    public DelayComparator(DelayedPixelDispatcher delayedPixelDispatcher) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        TimedPixel tp1 = (TimedPixel)o1;
        TimedPixel tp2 = (TimedPixel)o2;
        int result;
        // Comparing avoids casting a long difference to int; delays 500 and 200 give 1, so 200
        // sorts first.
        if (tp1.getDelay() < tp2.getDelay()) {
            result = -1;
        } else if (tp1.getDelay() > tp2.getDelay()) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }
}
