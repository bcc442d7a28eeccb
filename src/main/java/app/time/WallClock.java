package app.time;

public class WallClock implements Clock {
    @Override
    public long now() {
        // Epoch milliseconds; can jump backwards or forwards when system time is reset.
        return System.currentTimeMillis();
    }
}
