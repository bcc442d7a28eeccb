package app.callback;

import queue.CallbackQueue;

/**
 * Dispatches one of three DRM key events to an EventTarget, chosen by kind.
 */
public final class StateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final int kind;

    public StateCallback(EventTarget.EventHandle state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 is loaded and 1 is restored. Every other value, not just 2, reports removed.
        switch (kind) {
            case 0:
                ((EventTarget) obj).onDrmKeysLoaded(state);
                break;
            case 1:
                ((EventTarget) obj).onDrmKeysRestored(state);
                break;
            default:
                ((EventTarget) obj).onDrmKeysRemoved(state);
                break;
        }
    }
}
