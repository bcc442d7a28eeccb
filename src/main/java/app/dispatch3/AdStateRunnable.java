/*
 * Runnable that passes the stored y7_2 to y7_2.y when built with 0, and to y7_2.A for any other
 * number.
 */
package app.dispatch3;

import com.inmobi.media.y7_2;

public final class AdStateRunnable implements Runnable {
    public final int caseId;
    public final y7_2 target;

    public AdStateRunnable(y7_2 owner, int id) {
        caseId = id;
        target = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                y7_2.y(target);
                break;
            }
            default: {
                y7_2.A(target);
                break;
            }
        }
    }
}
