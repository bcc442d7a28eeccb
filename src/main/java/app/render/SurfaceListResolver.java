/*
 * Turns a list of surface futures into one future for their results, bounded by a timeout.
 * resolve() combines them with FutureUtils.collectSuccessful, schedules a SurfaceTimeoutTask after
 * delayMillis, links the outer future's cancellation to a FutureCanceller built on the combined
 * future, and registers a ListCallback that completes the outer future and cancels the timeout
 * once the combined future finishes.
 */
package app.render;

import app.async.ConstraintListener;
import app.camera.SurfaceTimeoutTask;
import app.concurrent.CompleterFuture;
import app.concurrent.FutureAdapter;
import app.futures.ChainFuture;
import app.futures.FutureUtils;
import app.tasks.FutureCanceller;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SurfaceListResolver implements FutureAdapter.Resolver {
    /**
     * Handed to ListCallback as its filterNulls flag, so when true the null entries are stripped
     * from the result list.
     */
    public final boolean cancelOnError;
    public final long delayMillis;
    public final Executor executor;
    public final List surfaces;
    public final ScheduledExecutorService scheduler;

    @Override
    public final Object resolve(FutureAdapter.Completer completer) {
        List surfaceList = this.surfaces;
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        Executor executor = this.executor;
        long delay = this.delayMillis;
        boolean filter = this.cancelOnError;
        ConstraintListener combined = FutureUtils.collectSuccessful(surfaceList);
        // The same delay is both the scheduling delay and an argument of the timeout task, e.g.
        // 5000 ms for each.
        ScheduledFuture timeoutFuture = scheduledExecutorService.schedule(new SurfaceTimeoutTask(executor, combined, completer, delay), delay, TimeUnit.MILLISECONDS);
        FutureCanceller canceller = new FutureCanceller(combined);
        CompleterFuture cancellation = completer.cancellationFuture;
        // cancellationFuture may be null, in which case no canceller is registered; otherwise the
        // FutureCanceller runs on executor when the outer future is cancelled.
        if (cancellation != null) {
            cancellation.addListener(canceller, executor);
        }
        ListCallback callback = new ListCallback(filter, completer, timeoutFuture);
        FutureUtils.CallbackRunner runner = new FutureUtils.CallbackRunner<>(combined, callback);
        ((ChainFuture) combined).addListener(runner, executor);
        // Returns a fixed label; the list itself is delivered later through completer by
        // ListCallback.
        return "surfaceList";
    }

    public SurfaceListResolver(List list, ScheduledExecutorService scheduledExecutorService, Executor executor, long delay, boolean filter) {
        this.surfaces = list;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
        this.delayMillis = delay;
        this.cancelOnError = filter;
    }
}
