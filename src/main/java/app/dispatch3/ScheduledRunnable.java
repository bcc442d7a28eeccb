/*
 * Runnable that passes the stored p5_2 to p5_2.c when built with 0, and to p5_2.b for any other
 * number.
 */
package app.dispatch3;

import com.inmobi.media.p5_2;

public final class ScheduledRunnable implements Runnable {
    public final int caseId;
    public final p5_2 target;

    public ScheduledRunnable(p5_2 owner, int id) {
        caseId = id;
        target = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                p5_2.c(target);
                return;
            }
            default: {
                p5_2.b(target);
                break;
            }
        }
    }
}
