/*
 * Carries one finish notification to an EventTarget listener: the constructor fixes a handle and a
 * kind, and invoke casts its receiver to EventTarget and forwards the handle to one finish
 * callback chosen by kind.
 */
package app.callback;

import events.CallbackQueue;

public final class FinishEventCall implements CallbackQueue.EventInvoker {

    public final EventTarget.EventHandle target;
    public final int kind;

    public FinishEventCall(EventTarget.EventHandle target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        // Kind 0 reports success, 1 failure and 2 cancellation; any other value, negatives
        // included, falls through to onFinishSkipped.
        switch (kind) {
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFinishSuccess(target);
                return;
            case 1:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFinishFailed(target);
                return;
            case 2:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFinishCanceled(target);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onFinishSkipped(target);
                return;
        }
    }
}
