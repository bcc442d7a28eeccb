/*
 * Defers a decoder-released notice to an AnalyticsListener, with the decoder name held in value.
 * Kind 0 targets the audio callback and every other kind the video one.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final String value;
    public final int kind;

    public StringStateCallback(AnalyticsListener.EventTime state, String value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioDecoderReleased(state, value);
                break;
            default:
                ((AnalyticsListener) obj).onVideoDecoderReleased(state, value);
                break;
        }
    }
}
