package app.callback;

import queue.CallbackQueue;

/**
 * Kinds 0 to 2 are explicit, and every other value reports the max seek-to-previous position.
 */
public final class LongStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final long position;
    public final int kind;

    public LongStateCallback(EventTarget.EventHandle state, long position, int kind) {
        this.kind = kind;
        this.state = state;
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onAudioPositionAdvancing(state, position);
                break;
            case 1:
                ((EventTarget) obj).onSeekBackIncrementChanged(state, position);
                break;
            case 2:
                ((EventTarget) obj).onSeekForwardIncrementChanged(state, position);
                break;
            default:
                ((EventTarget) obj).onMaxSeekToPreviousPositionChanged(state, position);
                break;
        }
    }
}
