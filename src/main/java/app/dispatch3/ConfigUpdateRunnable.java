/*
 * Runnable that passes the stored n5_2 to n5_2.c when built with 0, and to n5_2.d for any other
 * number.
 */
package app.dispatch3;

import com.inmobi.media.n5_2;

public final class ConfigUpdateRunnable implements Runnable {
    public final int caseId;
    public final n5_2 target;

    public ConfigUpdateRunnable(n5_2 owner, int id) {
        caseId = id;
        target = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                n5_2.c(target);
                return;
            }
            default: {
                n5_2.d(target);
                return;
            }
        }
    }
}
