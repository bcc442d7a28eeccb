/*
 * Defers an error report to an AnalyticsListener through ListenerSet, passing the same event time
 * and Exception on every invoke. Kind 0 targets the audio sink callback, 1 audio codec and 2 video
 * codec. Any other value reports a DRM session manager error.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final Exception error;
    public final int kind;

    public ExceptionStateCallback(AnalyticsListener.EventTime state, Exception error, int kind) {
        this.kind = kind;
        this.state = state;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioSinkError(state, error);
                break;
            case 1:
                ((AnalyticsListener) obj).onAudioCodecError(state, error);
                break;
            case 2:
                ((AnalyticsListener) obj).onVideoCodecError(state, error);
                break;
            default:
                ((AnalyticsListener) obj).onDrmSessionManagerError(state, error);
                break;
        }
    }
}
