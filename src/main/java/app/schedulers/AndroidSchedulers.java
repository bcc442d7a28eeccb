/*
 * Exposes mainThread, an RxJava Scheduler that runs work on the Android main looper. The static
 * block gets it through MainThreadCallable, which reads MainThreadHolder. The HandlerScheduler is
 * therefore built once, when this class initializes.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
    public static final Scheduler mainThread;

    static {
        MainThreadCallable callable = MainThreadCallable.instance;
        Scheduler scheduler;
        try {
            scheduler = (Scheduler) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            // A null scheduler or any failure aborts class initialization; wrapOrThrow rethrows
            // errors and wraps checked exceptions.
            throw ExceptionHelper.wrapOrThrow(t);
        }
        mainThread = scheduler;
    }

    public static final class MainThreadHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
