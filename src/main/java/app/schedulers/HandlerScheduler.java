/*
 * Schedules RxJava work onto an Android Handler. Direct scheduling and workers both wrap each task
 * in a ScheduledRunnable and post it as an asynchronous Message after the delay converted to
 * milliseconds. They return that ScheduledRunnable as the Disposable that removes the task again.
 * A worker also tags each message with itself, so its dispose drops all of its pending tasks at
 * once.
 */
package app.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        // Every worker posts asynchronous messages, which are not held back by synchronization
        // barriers on the looper.
        return new HandlerWorker(handler, true);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        message.setAsynchronous(true);

        // Example: a delay of 2 in TimeUnit.SECONDS posts after 2000 ms; disposing the returned
        // ScheduledRunnable removes the post.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile, so a dispose on one thread is seen by schedule on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Disposable disposedTask = EmptyDisposable.INSTANCE;
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // A disposed worker accepts nothing and returns an empty Disposable.
            if (disposed) {
                return disposedTask;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return disposedTask;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, which covers all tasks it
            // scheduled.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removing the callback keeps a task that has not run yet from firing; a run already
            // in progress is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Exceptions from the task go to RxJavaPlugins.onError instead of propagating
                // directly out of the Handler callback.
                RxJavaPlugins.onError(t);
            }
        }
    }
}
