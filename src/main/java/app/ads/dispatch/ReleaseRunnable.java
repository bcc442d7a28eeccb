package app.ads.dispatch;

import com.yandex.mobile.ads.impl.nk0;

/**
 * Runs one of two actions on a {@link nk0}, chosen by {@code type}.
 */
public final class ReleaseRunnable implements Runnable {
    public final nk0 target;
    public final int type;
    @Override
    public void run() {
        // Type 0 calls nk0.c. Every other value calls nk0.b.
        switch (type){
            case 0:
                nk0.c(target);
                break;
            default:
                nk0.b(target);
                break;
        }

    }
    public ReleaseRunnable(nk0 target, int type) {
        this.type = type;
        this.target = target;
    }

}
