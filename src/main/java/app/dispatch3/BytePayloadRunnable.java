/*
 * Runnable that delivers one byte to a static method. The ib_2 constructor sets case 0, so run
 * calls ib_2.a; the k0_2 constructor sets case 1, so run calls k0_2$c.a. Any case other than 0
 * takes the second path and casts the target to k0_2.
 */
package app.dispatch3;

import com.inmobi.media.ib_2;
import com.inmobi.media.k0_2;
import com.inmobi.media.k0_2$c;

public final class BytePayloadRunnable implements Runnable {
    public final int caseId;
    public final Object target;
    public final byte extra;

    public BytePayloadRunnable(ib_2 owner, byte payload) {
        caseId = 0;
        target = owner;
        extra = payload;
    }

    public BytePayloadRunnable(k0_2 owner, byte payload) {
        caseId = 1;
        target = owner;
        extra = payload;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                ib_2.a((ib_2) target, extra);
                break;
            }
            default: {
                k0_2$c.a((k0_2) target, extra);
                break;
            }
        }
    }
}
