/*
 * Defers a two-long AnalyticsListener event: kind 0 reports an audio underrun and every other
 * value a bandwidth estimate. Both receive index, positionA and positionB in that order. The field
 * names stay the same for both kinds; the listener method gives the three values their meaning.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RangedStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final int index;
    public final long positionA;
    public final long positionB;
    public final int kind;

    public RangedStateCallback(AnalyticsListener.EventTime state, int index, long positionA, long positionB, int kind) {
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
                ((AnalyticsListener) obj).onAudioUnderrun(state, index, positionA, positionB);
                break;
            default:
                ((AnalyticsListener) obj).onBandwidthEstimate(state, index, positionA, positionB);
                break;
        }
    }
}
