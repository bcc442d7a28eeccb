/*
 * Runnable that defers one of two static calls on an e_2 target, chosen by the action code given
 * at construction.
 */
package ads;

import com.yandex.mobile.ads.banner.e_2;

public final class AdRunnable implements Runnable {
    public final int action;
    public final e_2 target;

    public AdRunnable(e_2 target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 calls e_2.a; every other value, including negatives, falls through to e_2.d.
        switch (this.action) {
            case 0:
                e_2.a(this.target);
                return;
            default:
                e_2.d(this.target);
                return;
        }
    }
}
