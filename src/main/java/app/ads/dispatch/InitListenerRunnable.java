/*
 * run() calls onInitializationCompleted on the stored listener. A null listener throws
 * NullPointerException at that point, not at construction.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Notifies an {@link InitializationListener} that initialization completed.
 */
public final class InitListenerRunnable implements Runnable {
    public final InitializationListener listener;
    public final int type;
    @Override
    public void run() {
        // Only a default branch exists, so the type code has no effect on what runs.
        switch (type){
            default:
                listener.onInitializationCompleted();
                break;
        }

    }
    public InitListenerRunnable(InitializationListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

}
