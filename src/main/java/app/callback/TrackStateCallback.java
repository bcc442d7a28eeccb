/*
 * Defers a format change to an AnalyticsListener, together with the event time. The captured
 * Format goes to the audio input callback for kind 0 and to the video input callback for any other
 * kind.
 */
package app.callback;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final Format track;
    public final int kind;

    public TrackStateCallback(AnalyticsListener.EventTime state, Format track, int kind) {
        this.kind = kind;
        this.state = state;
        this.track = track;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioInputFormatChanged(state, track);
                break;
            default:
                ((AnalyticsListener) obj).onVideoInputFormatChanged(state, track);
                break;
        }
    }
}
