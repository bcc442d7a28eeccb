/*
 * Adapts a k9_2.a_2 listener to the m90.a_2 callback. invoke casts each event to k9_2 and calls
 * fo_2.f when type is 0, and fo_2.M for any other code.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/**
 * Passes an event to one of two {@link fo_2} handlers, chosen by {@code type}.
 */
public final class AdCallback implements m90.a_2 {
    public final k9_2.a_2 listener;
    public final int type;
    @Override
    public void invoke(final Object event) {
        switch (type){
            case 0:
                fo_2.f(listener, (k9_2)event);
                break;
            default:
                fo_2.M(listener, (k9_2)event);
                break;
        }

    }
    /**
     * Both branches store the same two values, so any int is accepted. Only zero versus non-zero
     * matters later in invoke.
     */
    public AdCallback(k9_2.a_2 listener, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.listener = listener;
                break;
            default:
                this.type = type;
                this.listener = listener;
                break;
        }

    }

}
