package app.threads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread; app/core/NetworkReceiver posts its connection changes here.
 */
public final class TaskExecutors {
    public static final Handler mainThread = new Handler(Looper.getMainLooper());

    private TaskExecutors() {
    }
}
