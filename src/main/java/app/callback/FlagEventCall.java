/*
 * Delivers a flag-carrying event to an EventTarget listener: the handle, boolean and kind are
 * fixed at construction, and invoke casts its receiver to EventTarget and dispatches on kind to
 * one or two flag callbacks.
 */
package app.callback;

import events.CallbackQueue;

public final class FlagEventCall implements CallbackQueue.EventInvoker {

    public final int kind;
    public final EventTarget.EventHandle target;
    public final boolean flag;

    public FlagEventCall(EventTarget.EventHandle target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        // Kind 0 calls onFlagNotified and then onFlagChanged with the same value, in that order; 1
        // goes to onFlagUpdated, 2 to onFlagToggled, and every other kind to onFlagReset.
        switch (this.kind) {
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                boolean value = flag;
                listener.onFlagNotified(target, value);
                listener.onFlagChanged(target, value);
                return;
            case 1:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFlagUpdated(target, flag);
                return;
            case 2:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFlagToggled(target, flag);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFlagReset(target, flag);
                return;
        }
    }
}
