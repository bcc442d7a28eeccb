/*
 * Adapts a k9_2.a_2 listener to m90.a_2. invoke casts the event to k9_2 and forwards listener and
 * event to fo_2.j0 for code 0, fo_2.f0 for code 1, and fo_2.X for any other code, negatives
 * included. An event that is not a k9_2 throws ClassCastException in invoke.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/**
 * Passes an event to one of three {@link fo_2} handlers, chosen by {@code type}.
 */
public final class AdLoadCallback implements m90.a_2 {
    public final k9_2.a_2 listener;
    public final int type;
    @Override
    public void invoke(final Object event) {
        switch (type){
            case 0:
                fo_2.j0(listener, (k9_2)event);
                break;
            case 1:
                fo_2.f0(listener, (k9_2)event);
                break;
            default:
                fo_2.X(listener, (k9_2)event);
                break;
        }

    }
    /**
     * Every branch stores the same fields, so no code is rejected here.
     */
    public AdLoadCallback(k9_2.a_2 listener, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.listener = listener;
                break;
            case 1:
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
