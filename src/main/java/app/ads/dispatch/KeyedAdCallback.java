/*
 * Adapts a k9_2.a_2 listener to m90.a_2, with a String key fixed at construction. invoke casts the
 * event to k9_2 and calls fo_2.H for code 0 and fo_2.P for any other code, passing listener, key
 * and event.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/**
 * Passes an event and a key to one of two {@link fo_2} handlers, chosen by {@code type}.
 */
public final class KeyedAdCallback implements m90.a_2 {
    public final k9_2.a_2 listener;
    public final String key;
    public final int type;
    @Override
    public void invoke(final Object event) {
        switch (type){
            case 0:
                fo_2.H(listener, key, (k9_2)event);
                break;
            default:
                fo_2.P(listener, key, (k9_2)event);
                break;
        }

    }
    /**
     * Key and code are stored as given. A null key is not checked here and reaches fo_2 unchanged.
     */
    public KeyedAdCallback(k9_2.a_2 listener, String key, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.listener = listener;
                this.key = key;
                break;
            default:
                this.type = type;
                this.listener = listener;
                this.key = key;
                break;
        }

    }

}
