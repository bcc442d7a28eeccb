/*
 * Runs submitted Runnables strictly one after another on a private fixed thread pool, reached
 * through a shared static instance. execute wraps and queues each command, and each wrapper calls
 * scheduleNext when it ends, so the next task is handed to the pool only after the previous one
 * finishes. active holds the task in flight and is null when the chain is idle.
 */
package app.tasks;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import logging.Logger2;

public class BoundedSerialExecutor implements Executor {
    // must be initialized before the shared instance, which uses it in its constructor
    public static final int POOL_SIZE = 2 * Runtime.getRuntime().availableProcessors() + 1;
    public static BoundedSerialExecutor instance = new BoundedSerialExecutor();
    public final Queue<Runnable> tasks = new LinkedList<>();
    public final Executor executor;
    public Runnable active;

    public BoundedSerialExecutor() {
        executor = Executors.newFixedThreadPool(POOL_SIZE);
    }

    public final synchronized void scheduleNext() {
        try {
            if ((active = tasks.poll()) != null) {
                executor.execute(active);
            } else {
                active = null;
            }
        } catch (RejectedExecutionException ee) {
            // A rejected task is put back at the tail of the queue.
            Logger2.error("add in queue back and try again", ee);
            if (active != null) {
                tasks.add(active);
            }
        } catch (Throwable t) {
            Logger2.error("Exception to run this task", t);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        try {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } catch (Throwable e) {
                        Logger2.error("Could not run this task", e);
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Only an idle executor starts the chain here; otherwise the running wrapper picks
            // this task up when it finishes.
            if (active == null) {
                scheduleNext();
            }
        } catch (IllegalStateException ni) {
            Logger2.error("could not add in queue", ni);
        } catch (Throwable t) {
            Logger2.error("Exception to add in queue", t);
        }
    }
}
