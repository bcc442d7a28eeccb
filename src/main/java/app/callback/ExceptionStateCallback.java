package app.callback;

import queue.CallbackQueue;

/**
 * Kinds 0 to 2 are audio sink, audio codec and video codec errors. Every other value is reported
 * as a DRM session manager error.
 */
public final class ExceptionStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final Exception error;
    public final int kind;

    public ExceptionStateCallback(EventTarget.EventHandle state, Exception error, int kind) {
        this.kind = kind;
        this.state = state;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onAudioSinkError(state, error);
                break;
            case 1:
                ((EventTarget) obj).onAudioCodecError(state, error);
                break;
            case 2:
                ((EventTarget) obj).onVideoCodecError(state, error);
                break;
            default:
                ((EventTarget) obj).onDrmSessionManagerError(state, error);
                break;
        }
    }
}
