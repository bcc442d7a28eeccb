/*
 * Runnable that, when run, passes the stored j1_2 to one of three static j1_2 methods: b for case
 * 0, e for case 1, and g for any other case number.
 */
package app.dispatch3;

import com.inmobi.media.j1_2;

public final class AdCallbackRunnable implements Runnable {
    public final int caseId;
    public final j1_2 target;

    public AdCallbackRunnable(j1_2 owner, int type) {
        caseId = type;
        target = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                j1_2.b(target);
                break;
            }
            case 1: {
                j1_2.e(target);
                break;
            }
            default: {
                j1_2.g(target);
                break;
            }
        }
    }
}
