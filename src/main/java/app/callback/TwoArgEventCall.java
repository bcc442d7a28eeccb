/*
 * Passes a connection's info and state together to an EventTarget listener; invoke casts its
 * receiver and picks the established or updated callback from the kind stored at construction.
 */
package app.callback;

import app.cctv.callbacks.ConnectionInfo;
import app.cctv.callbacks.ConnectionState;

import events.CallbackQueue;

public final class TwoArgEventCall implements CallbackQueue.EventInvoker {

    public final EventTarget.EventHandle target;
    public final ConnectionInfo info;
    public final ConnectionState state;
    public final int kind;

    /**
     * Arguments arrive as handle, info, state, kind; nothing is checked, so a null info or state
     * reaches the listener unchanged.
     */
    public TwoArgEventCall(
        EventTarget.EventHandle target,
        ConnectionInfo info,
        ConnectionState state,
        int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.state = state;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        // Kind 0 reports a newly established connection; every other kind reports an update, each
        // with the same info and state pair.
        switch (kind) {
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                ConnectionInfo connectionInfo = info;
                ConnectionState connectionState = state;
                listener.onConnectionEstablished(target, connectionInfo, connectionState);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                ConnectionInfo connectionInfo2 = info;
                ConnectionState connectionState2 = state;
                listener.onConnectionUpdated(target, connectionInfo2, connectionState2);
                return;
        }
    }
}
