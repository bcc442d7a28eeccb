/*
 * Runs each task by posting it to the stored Handler, so it runs later on that Handler's thread,
 * not inside execute.
 */
package app.ads.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts tasks to a {@link Handler}.
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int type;
    @Override
    public void execute(Runnable runnable) {
        // Only a default branch exists, so every type code posts the same way.
        switch (type){
            default:
                handler.post(runnable);
                break;
        }
    }
    public HandlerExecutor(Handler handler, int type) {
        this.type = type;
        this.handler = handler;
    }
}
