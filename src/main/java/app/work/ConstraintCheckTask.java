/*
 * Runnable that, while holding the lock object worker.i, checks worker.j and then calls either
 * worker.c() or worker.k.m(listener). The lock keeps the check and the chosen call together, so
 * other code synchronized on that object cannot run between them.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.concurrent.ConstraintListener;

public class ConstraintCheckTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ConstraintListener listener;

    public ConstraintCheckTask(ConstraintTrackingWorker worker, ConstraintListener listener) {
        this.worker = worker;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (worker.i) {
            if (worker.j) {
                worker.c();
            }
            else {
                worker.k.m(listener);
            }
        }
    }
}
