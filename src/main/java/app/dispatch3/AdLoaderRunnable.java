/*
 * Runnable that, when run, passes the stored j1_2 to a static j1_2 method picked by the
 * constructor's int: f for 0, d for 1, and c for any other value.
 */
package app.dispatch3;

import com.inmobi.media.j1_2;

public final class AdLoaderRunnable implements Runnable {
    public final int caseId;
    public final j1_2 target;

    public AdLoaderRunnable(j1_2 owner, int requestId) {
        caseId = requestId;
        target = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                j1_2.f(target);
                break;
            }
            case 1: {
                j1_2.d(target);
                break;
            }
            default: {
                j1_2.c(target);
                break;
            }
        }
    }
}
