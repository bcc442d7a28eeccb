package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import exceptions.ExceptionWrapper;
import scheduler.TaskScheduler;

public final class AndroidSchedulers {
    public static final TaskScheduler mainThread;

    static {
        MainThreadCallable callable = MainThreadCallable.instance;
        TaskScheduler scheduler;
        try {
            scheduler = (TaskScheduler) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            throw ExceptionWrapper.wrap(t);
        }
        mainThread = scheduler;
    }

    public static final class MainThreadHolder {
        public static final TaskScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
