/*
 * Singleton Callable that returns the main-thread HandlerScheduler held by
 * AndroidSchedulers.MainThreadHolder.
 */
package app.schedulers;

import java.util.concurrent.Callable;

public final class MainThreadCallable implements Callable {
    public static final MainThreadCallable instance = new MainThreadCallable();

    @Override
    public final Object call() {
        return AndroidSchedulers.MainThreadHolder.scheduler;
    }
}
