/*
 * Argument order picks the constructor overload, and the overload decides which fi1.a_2 call runs.
 * An (int, long) call stores code 1, and run() calls f(listener, position, timestamp). A (long,
 * int) call stores code 0, and run() calls d(listener, timestamp, position).
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fi1;

/**
 * Forwards a position and a timestamp to a {@link fi1.a_2}; the constructor used picks the action.
 */
public final class MediaPositionRunnable implements Runnable {
    public final fi1.a_2 listener;
    public final int position;
    public final long timestamp;
    public final int type;
    @Override
    public void run() {
        switch (type){
            case 0:
                fi1.a_2.d(listener, timestamp, position);
                break;
            default:
                fi1.a_2.f(listener, position, timestamp);
                break;
        }

    }
    /**
     * Example: new MediaPositionRunnable(l, 3, 500L) picks this overload, so run() calls f(l, 3,
     * 500).
     */
    public MediaPositionRunnable(fi1.a_2 listener, int position, long timestamp) {
        this.type = 1;
        this.listener = listener;
        this.position = position;
        this.timestamp = timestamp;
    }
    public MediaPositionRunnable(fi1.a_2 listener, long timestamp, int position) {
        this.type = 0;
        this.listener = listener;
        this.timestamp = timestamp;
        this.position = position;
    }
}
