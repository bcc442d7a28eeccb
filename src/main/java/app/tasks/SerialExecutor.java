/*
 * Runs submitted Runnables one at a time, in submission order, on AsyncTask's shared thread pool.
 * execute queues a wrapper for each command, and each wrapper calls scheduleNext when done, so the
 * next task is handed over only after the current one ends. active holds the task in flight; null
 * means the chain is idle and the next execute call restarts it.
 */
package app.tasks;

import android.os.AsyncTask;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import logging.Logger2;

public class SerialExecutor implements Executor {
    public final Queue<Runnable> tasks;
    public final Executor executor;
    public Runnable active;

    public SerialExecutor() {
        this.tasks = new LinkedList();
        // This pool is shared with other AsyncTask users, so the serial order comes from the
        // queue, not from the pool.
        this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    public final synchronized void scheduleNext() {
        try {
            Runnable next;
            if ((next = (Runnable)this.tasks.poll()) != null) {
                this.active = next;
                this.executor.execute(next);
            } else {
                this.active = null;
            }
        } catch (RejectedExecutionException rejected) {
            Logger2.error("add in queue back and try again", rejected);
            if (this.active != null) {
                this.tasks.add(this.active);
            }
            this.active = null;
        } catch (Throwable t) {
            Logger2.error("Exception to run this task", t);
        }

    }

    @Override
    public synchronized void execute(final Runnable command) {
        try {
            this.tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } catch (Throwable e) {
                        // Swallowed so that the finally block always schedules the next task.
                        Logger2.error("Could not run this task", e);
                    } finally {
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            if (this.active == null) {
                this.scheduleNext();
            }
        } catch (IllegalStateException e) {
            Logger2.error("could not add in queue", e);
        } catch (Throwable t) {
            Logger2.error("Exception to add in queue", t);
        }

    }
}
