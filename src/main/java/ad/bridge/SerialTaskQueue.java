/*
 * Runs QueuedTask objects strictly one at a time. execute makes the queue the task's listener and
 * appends the task, and starts it at once only when nothing is active. Each finished task calls
 * onTaskFinished back, which starts the next one. The executor has a single thread and an
 * unbounded work queue.
 */
package ad.bridge;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor
public class SerialTaskQueue implements QueuedTask.TaskQueueListener
{
    public final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();
    /**
     * A null value means idle, and execute relies on this to decide whether to start work
     * immediately.
     */
    public QueuedTask activeTask = null;
    public final ThreadPoolExecutor executor;

    public SerialTaskQueue()
    {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS , workQueue);
    }

    public void execute(final QueuedTask task)
    {
        // The listener is set before queueing so that the task can call onTaskFinished to start
        // its successor.
        task.taskQueueListener = this;
        tasks.add(task);
        if (activeTask == null)
        {
            onTaskFinished();
        }
    }

    // Starts the next queued task, if there is one
    @Override
    public final void onTaskFinished()
    {
        // poll returns null on an empty deque, which leaves activeTask null so that the next
        // execute call restarts the chain.
        activeTask = tasks.poll();
        if (activeTask != null)
        {
            activeTask.executeOnExecutor(executor);
        }
    }
}
