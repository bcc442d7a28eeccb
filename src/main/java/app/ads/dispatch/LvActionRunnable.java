package app.ads.dispatch;

import com.yandex.mobile.ads.impl.lv0;

/**
 * Runs one of two actions on a {@link lv0}, chosen by {@code type}.
 */
public final class LvActionRunnable implements Runnable {
    public final lv0 target;
    public final int type;
    @Override
    public void run() {
        // Type 0 calls lv0.i. Every other value calls lv0.k.
        switch (type){
            case 0:
                lv0.i(target);
                break;
            default:
                lv0.k(target);
                break;
        }

    }
    public LvActionRunnable(lv0 target, int type) {
        this.type = type;
        this.target = target;
    }

}
