/*
 * Reads SystemClock.elapsedRealtime: milliseconds since boot, including deep sleep, and unaffected
 * by changes to the wall clock.
 */
package app.time;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
