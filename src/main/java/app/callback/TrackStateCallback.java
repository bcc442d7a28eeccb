package app.callback;

import com.google.android.exoplayer2.MediaMetadata;

import queue.CallbackQueue;

/**
 * kind 0 reports an audio input format change, and any other value a video one.
 */
public final class TrackStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final MediaMetadata track;
    public final int kind;

    public TrackStateCallback(EventTarget.EventHandle state, MediaMetadata track, int kind) {
        this.kind = kind;
        this.state = state;
        this.track = track;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((EventTarget) obj).onAudioInputFormatChanged(state, track);
                break;
            default:
                ((EventTarget) obj).onVideoInputFormatChanged(state, track);
                break;
        }
    }
}
