package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fi1;
import com.yandex.mobile.ads.impl.tn_2;

/**
 * Forwards a {@link tn_2} to a {@link fi1.a_2}, using one of two actions chosen by {@code type}.
 */
public final class MediaErrorRunnable implements Runnable {
    public final fi1.a_2 listener;
    public final tn_2 error;
    public final int type;
    @Override
    public void run() {
        // Type 0 forwards the error through i and any other value through e. The error is not
        // checked for null.
        switch (type){
            case 0:
                fi1.a_2.i(listener, error);
                break;
            default:
                fi1.a_2.e(listener, error);
                break;
        }

    }
    public MediaErrorRunnable(fi1.a_2 listener, tn_2 error, int type) {
        this.type = type;
        this.listener = listener;
        this.error = error;
    }

}
