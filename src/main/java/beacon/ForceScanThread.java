/*
 * Wraps one Runnable so it runs on at most one thread at a time: start creates and starts a thread
 * only when idle and a task exists, and stop interrupts it and returns to idle so a later start
 * makes a new thread. EMPTY_TASK holds no task, so both calls do nothing on it.
 */
package beacon;

import logging.Logger;

import java.util.concurrent.ThreadFactory;

public class ForceScanThread {
  public static final ForceScanThread EMPTY_TASK = new ForceScanThread(null);
  public static final ThreadFactory THREAD_FACTORY = new ForceScanThreadFactory();

  public final Runnable task;
  public Thread thread;
  // 1: idle, 2: running
  public int state;

  /**
   * @param task null or runnable task
   */
  public ForceScanThread(Runnable task) {
    this.task = task;
    this.state = 1;
  }

  public boolean hasTask() {
    return task != null;
  }

  public synchronized boolean isRunning() {
    return state == 2;
  }

  public void start() {
    synchronized (this) {
      if (!hasTask()) {
        return;
      }
      if (isRunning()) {
        return;
      }
      boolean summary;
      synchronized (this) {
        summary = state == 1;
      }
      if (summary) {
        thread = THREAD_FACTORY.newThread(task);
        thread.start();
        state = 2;
      }
    }
  }

  public synchronized void stop() {

    if (!hasTask()) {
      return;
    }
    if (isRunning()) {
      thread.interrupt();
      // The thread reference is dropped right after the interrupt, without waiting for the task to
      // finish.
      thread = null;
      state = 1;
    }

  }

  public static class ForceScanThreadFactory implements ThreadFactory, Thread.UncaughtExceptionHandler {

    @Override public Thread newThread(Runnable r) {
      Thread result = new Thread(r, "force-scan-thread");
      result.setUncaughtExceptionHandler(this);
      return result;
    }

    /**
     * Uncaught throwables from these threads are only logged; the thread still ends.
     */
    @Override public void uncaughtException(Thread t, Throwable e) {
      Logger.log(String.format("Force scan interrupted. Exception swallowed."));
    }
  }
}
