// Stand-in for an ad SDK's internal thread factory (not served here) under the name
// app.concurrent.TaskQueue, as app/threads/ReportingExecutor hands it to its thread pool: each
// thread it makes is a daemon thread named after the pool.
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskQueue implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ReportingExecutor-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
