package app.ads.dispatch;

import com.yandex.mobile.ads.impl.vv0;

/**
 * Runs one of two actions on a {@link vv0}, chosen by {@code type}.
 */
public final class ImpressionRunnable implements Runnable {
    public final vv0 target;
    public final int type;
    @Override
    public void run() {
        // Type 0 calls vv0.f. Every other value calls vv0.g.
        switch (type){
            case 0:
                vv0.f(target);
                break;
            default:
                vv0.g(target);
                break;
        }

    }
    public ImpressionRunnable(vv0 target, int type) {
        this.type = type;
        this.target = target;
    }

}
