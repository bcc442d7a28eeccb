/*
 * Reads System.currentTimeMillis, which jumps whenever the device's wall clock is changed.
 */
package app.time;

import com.google.android.datatransport.runtime.time.Clock;

public class WallClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
