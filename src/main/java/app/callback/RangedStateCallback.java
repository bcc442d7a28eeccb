package app.callback;

import queue.CallbackQueue;

/**
 * kind 0 reports an audio underrun, and any other value a bandwidth estimate. Both pass index,
 * positionA and positionB in the stored order.
 */
public final class RangedStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final int index;
    public final long positionA;
    public final long positionB;
    public final int kind;

    public RangedStateCallback(EventTarget.EventHandle state, int index, long positionA, long positionB, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
        this.positionA = positionA;
        this.positionB = positionB;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onAudioUnderrun(state, index, positionA, positionB);
                break;
            default:
                ((EventTarget) obj).onBandwidthEstimate(state, index, positionA, positionB);
                break;
        }
    }
}
