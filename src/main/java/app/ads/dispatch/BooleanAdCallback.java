/*
 * Adapts a k9_2.a_2 listener to m90.a_2, with a flag fixed at construction. invoke casts the event
 * to k9_2 and calls fo_2.y for code 0, fo_2.U for code 1 and fo_2.c0 otherwise, passing listener,
 * flag and event in that order.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/**
 * Passes an event and a flag to one of three {@link fo_2} handlers, chosen by {@code type}.
 */
public final class BooleanAdCallback implements m90.a_2 {
    public final k9_2.a_2 listener;
    /**
     * Passed unchanged as the middle argument of every fo_2 call. Nothing here reads it otherwise.
     */
    public final boolean fromUI;
    public final int type;
    @Override
    public void invoke(final Object event) {
        switch (type){
            case 0:
                fo_2.y(listener, fromUI, (k9_2)event);
                break;
            case 1:
                fo_2.U(listener, fromUI, (k9_2)event);
                break;
            default:
                fo_2.c0(listener, fromUI, (k9_2)event);
                break;
        }

    }
    /**
     * All three branches assign the same fields, so any code is kept as given.
     */
    public BooleanAdCallback(k9_2.a_2 listener, boolean fromUI, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.listener = listener;
                this.fromUI = fromUI;
                break;
            case 1:
                this.type = type;
                this.listener = listener;
                this.fromUI = fromUI;
                break;
            default:
                this.type = type;
                this.listener = listener;
                this.fromUI = fromUI;
                break;
        }

    }

}
