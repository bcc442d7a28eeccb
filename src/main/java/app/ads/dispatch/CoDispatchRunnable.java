package app.ads.dispatch;

import com.yandex.mobile.ads.impl.co1;

/**
 * Runs one of two actions on a {@link co1}, chosen by {@code type}.
 */
public final class CoDispatchRunnable implements Runnable {
    public final co1 target;
    public final int type;
    @Override
    public void run() {
        // Type 0 calls co1.j. Every other value, negatives included, calls co1.b_2.b.
        switch (type){
            case 0:
                co1.j(target);
                break;
            default:
                co1.b_2.b(target);
                break;
        }

    }
    public CoDispatchRunnable(co1 target, int type) {
        this.type = type;
        this.target = target;
    }

}
