/*
 * Runnable that passes the stored p5_2 and string to one static p5_2 method picked at
 * construction: b for 0, c for 1, and a for any other number. The string is passed unchanged.
 */
package app.dispatch3;

import com.inmobi.media.p5_2;

public final class StringPayloadRunnable implements Runnable {
    public final int caseId;
    public final p5_2 target;
    public final String extra;

    public StringPayloadRunnable(p5_2 owner, String s, int id) {
        caseId = id;
        target = owner;
        extra = s;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                p5_2.b(target, extra);
                return;
            }
            case 1: {
                p5_2.c(target, extra);
                return;
            }
            default: {
                p5_2.a(target, extra);
                break;
            }
        }
    }
}
