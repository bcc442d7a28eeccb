package ad.view2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Parallel tasks starts a chunk of tasks that can be executed
 * in any order.
 */
public class ParallelTasks<T> {
    /**
     * Interface that extends callable to provide the result on cancel.
     *
     * @param <T> type of result output.
     */
    public interface ResultTask<T> extends Callable<T> {
        T compute();
    }

    public final List<Callable<T>> tasks = new ArrayList<Callable<T>>();
    public boolean started = false;

    public List<T> collect() {
        started = true;
        List<T> results = new ArrayList<T>();
        // One thread per task. tasks must not be empty, since a pool of zero threads throws
        // IllegalArgumentException.
        final ExecutorService executor = Executors.newFixedThreadPool(tasks.size());
        final List<Future<T>> asyncTasks = new ArrayList<Future<T>>();
        try {
            // invokeAll blocks until every task finishes. If it is interrupted, asyncTasks stays
            // empty and so does the result.
            asyncTasks.addAll(executor.invokeAll(tasks));
        } catch (Exception ignored) {
        } finally {
            executor.shutdownNow();
        }
        for (int i = 0; i < asyncTasks.size(); i++) {
            final Future<T> task = asyncTasks.get(i);
            // Results keep task order, but tasks that threw are skipped, so the list can be
            // shorter than tasks. A cancelled ResultTask falls back to compute().
            if (!task.isCancelled()) {
                try {
                    results.add(task.get());
                } catch (final Exception ignored) {
                }
            } else if (tasks.get(i) instanceof ResultTask) {
                results.add(((ResultTask<T>) tasks.get(i)).compute());
            }
        }
        return results;
    }
}
