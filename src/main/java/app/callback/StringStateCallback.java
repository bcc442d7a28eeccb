package app.callback;

import queue.CallbackQueue;

/**
 * kind 0 reports an audio decoder release, and any other value a video decoder release, both
 * passing value unchanged.
 */
public final class StringStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final String value;
    public final int kind;

    public StringStateCallback(EventTarget.EventHandle state, String value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onAudioDecoderReleased(state, value);
                break;
            default:
                ((EventTarget) obj).onVideoDecoderReleased(state, value);
                break;
        }
    }
}
