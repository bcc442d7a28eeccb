/*
 * Adapts a k9_2.a_2 listener to m90.a_2, with a key and two longs fixed at construction. invoke
 * casts the event to k9_2 and calls fo_2.p for code 0 and fo_2.K otherwise, passing listener, key,
 * start, end and event in that order.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;

/**
 * Passes an event, a key and two longs to one of two {@link fo_2} handlers, chosen by {@code type}.
 */
public final class RangeAdCallback implements m90.a_2 {
    public final k9_2.a_2 listener;
    public final String key;
    /**
     * start and end are stored as given. Nothing here checks that start is at most end, or that
     * either is non-negative.
     */
    public final long start;
    public final long end;
    public final int type;
    @Override
    public void invoke(final Object event) {
        switch (type){
            case 0:
                fo_2.p(listener, key, start, end, (k9_2)event);
                break;
            default:
                fo_2.K(listener, key, start, end, (k9_2)event);
                break;
        }

    }
    public RangeAdCallback(k9_2.a_2 listener, String key, long start, long end, int type) {
        switch (type){
            case 0:
                this.type = type;
                this.listener = listener;
                this.key = key;
                this.start = start;
                this.end = end;
                break;
            default:
                this.type = type;
                this.listener = listener;
                this.key = key;
                this.start = start;
                this.end = end;
                break;
        }

    }

}
