/*
 * Forwards a ConnectionState result to an EventTarget listener, choosing the success or failure
 * callback by the kind fixed at construction.
 */
package app.callback;

import app.cctv.callbacks.ConnectionState;

import events.CallbackQueue;

public final class ResultEventCall implements CallbackQueue.EventInvoker {

    public final EventTarget.EventHandle target;
    public final ConnectionState state;
    public final int kind;

    public ResultEventCall(EventTarget.EventHandle target, ConnectionState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        // Kind 0 means success; any other value, such as 1 or -1, is reported as a failure with
        // the same state.
        switch (kind) {
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onResultSuccess(target, state);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                listener.onResultFailure(target, state);
                return;
        }
    }
}
