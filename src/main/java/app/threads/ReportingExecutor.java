/*
 * A scheduled thread pool that reports task failures after each run through two callbacks: one for
 * a formatted message and one for the Throwable. Failures come either as the Throwable passed to
 * afterExecute() or from completed Futures, which capture task exceptions instead of throwing
 * them. Bits of the constructor's last argument choose the processor count as core size and the
 * no-op callbacks as defaults; the no-argument constructor sets all three.
 */
package app.threads;

import app.concurrent.TaskQueue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportingExecutor extends ScheduledThreadPoolExecutor {
    public final Function1<Throwable , Unit> reportError;

    public final Function1<String , Unit> logError;

    /**
     * Example: flags 7 use CpuInfo.processorCount and both no-op callbacks, ignoring the other
     * arguments; flags 0 use the arguments as given.
     */
    public ReportingExecutor(int corePoolSize, Function1 nonNullReport, Function1 nonNullLog, int offerDbByteSize) {
        // Bits of the last argument pick the processor count and the no-op callbacks as defaults
        super((offerDbByteSize & 1) != 0 ? CpuInfo.processorCount : corePoolSize, new TaskQueue());

        Function1 report = nonNullReport;
        Function1 log = nonNullLog;
        if ((offerDbByteSize & 2) != 0) report = NoOpReport.INSTANCE;
        if ((offerDbByteSize & 4) != 0) log = NoOpLog.INSTANCE;
        // A null callback that no flag replaced fails here.
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(log, "log");

        this.reportError = report;
        this.logError = log;
    }

    public ReportingExecutor() {
        this(0, null, null, 7);
    }

    public final String formatMessage(String message) {
        return ReportingExecutor.class.getName() + " RuntimeException caught: " + message;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);

        // A throwable passed directly is logged and reported, skipping the Future check.
        if (throwable != null) {
            String message = formatMessage(throwable.toString());
            this.logError.invoke(message);
            this.reportError.invoke(throwable);
            return;
        }

        // Checking isDone() first means get() returns at once instead of blocking the worker
        // thread.
        if (runnable instanceof Future && ((Future<?>) runnable).isDone()) {
            try {
                ((Future<?>) runnable).get();
            } catch (CancellationException e) {
                String message = formatMessage(e.toString());
                this.logError.invoke(message);
                this.reportError.invoke(e);
            } catch (ExecutionException e) {
                String message = formatMessage(e.toString());
                this.logError.invoke(message);
                // The task's own exception is reported, not the wrapping ExecutionException,
                // though the logged message shows the wrapper.
                this.reportError.invoke(e.getCause());
            } catch (InterruptedException e) {
                String message = formatMessage(e.toString());
                this.logError.invoke(message);
                // An interruption is logged but not reported, and the thread's interrupt flag is
                // restored.
                Thread.currentThread().interrupt();
            }
        }

    }

}
