/*
 * Replays an int-valued change to an EventTarget when the CallbackQueue delivers it; index is
 * passed through as the value. Kinds 0 to 3 map to playback state, repeat mode, audio session id
 * and suppression reason. Any kind other than 0 to 4 reports a timeline change.
 */
package app.callback;

import events.CallbackQueue;

public final class IndexedStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final int index;
    public final int kind;

    public IndexedStateCallback(EventTarget.EventHandle state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onPlaybackStateChanged(state, index);
                break;
            case 1:
                ((EventTarget) obj).onRepeatModeChanged(state, index);
                break;
            case 2:
                ((EventTarget) obj).onAudioSessionIdChanged(state, index);
                break;
            case 3:
                ((EventTarget) obj).onPlaybackSuppressionReasonChanged(state, index);
                break;
            // Two calls in order: the plain acquire notice first, then the variant that carries
            // index as its state.
            case 4:
                EventTarget eventTarget = (EventTarget) obj;
                eventTarget.onDrmSessionAcquired(state);
                eventTarget.onDrmSessionAcquiredWithState(state, index);
                break;
            default:
                ((EventTarget) obj).onTimelineChanged(state, index);
                break;
        }
    }
}
