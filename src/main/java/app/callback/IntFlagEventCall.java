/*
 * Wraps an event that pairs a flag with a count and replays it on the EventTarget listener passed
 * to invoke as receiver; all four values are set once in the constructor.
 */
package app.callback;

import events.CallbackQueue;

public final class IntFlagEventCall implements CallbackQueue.EventInvoker {

    public final EventTarget.EventHandle target;
    public final boolean flag;
    public final int count;
    public final int kind;

    public IntFlagEventCall(EventTarget.EventHandle target, boolean flag, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.count = count;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        // Only kind 0 selects onFlagWithCount; every other kind, not just 1, goes to
        // onFlagWithCountAlt with the same flag and count.
        switch (kind) {
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                boolean flag = this.flag;
                int n = count;
                listener.onFlagWithCount(target, flag, n);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                boolean flag2 = this.flag;
                int n2 = count;
                listener.onFlagWithCountAlt(target, flag2, n2);
                return;
        }
    }
}
