package app.time;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        // Milliseconds since boot, sleep included; wall-clock changes do not move it.
        return SystemClock.elapsedRealtime();
    }
}
