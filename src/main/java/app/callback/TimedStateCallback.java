package app.callback;

import queue.CallbackQueue;

/**
 * Carries an int and a long. Which constructor is called decides the event, not a kind argument.
 */
public final class TimedStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final int index;
    public final long position;
    public final int kind;

    public TimedStateCallback(EventTarget.EventHandle state, int index, long position) {
        this.kind = 0;
        this.state = state;
        this.index = index;
        this.position = position;
    }

    /**
     * Only the parameter order separates this constructor from the one above, so swapping the int
     * and long arguments selects the other event.
     */
    public TimedStateCallback(EventTarget.EventHandle state, long position, int index) {
        this.kind = 1;
        this.state = state;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onDroppedFrames(state, index, position);
                break;
            default:
                ((EventTarget) obj).onFrameProcessingOffset(state, position, index);
                break;
        }
    }
}
