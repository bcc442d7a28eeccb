/*
 * A HandlerThread whose handler is created on demand. initHandler() must be called after start(),
 * since getLooper() returns null for a thread that is not running, and postDelayed() silently
 * drops actions until then.
 */
package app.threads;

import android.os.Handler;
import android.os.HandlerThread;

public final class LooperThread extends HandlerThread {
    public Handler handler;

    public LooperThread(String name) {
        super(name);
    }

    public final void initHandler() {
        this.handler = new Handler(getLooper());
    }

    // Does nothing until initHandler() has been called
    public final void postDelayed(Runnable runnable, long delayMillis) {
        Handler handler = this.handler;
        if (handler != null) handler.postDelayed(runnable, delayMillis);
    }
}
