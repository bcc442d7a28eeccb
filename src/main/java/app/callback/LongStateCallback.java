/*
 * Queues a long-valued event for an AnalyticsListener. Kind 0 reports audio position advancing, 1
 * and 2 the seek back and seek forward increments, and any other value the maximum
 * seek-to-previous position.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LongStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    /**
     * Passed as given; depending on kind it is a position or an increment.
     */
    public final long position;
    public final int kind;

    public LongStateCallback(AnalyticsListener.EventTime state, long position, int kind) {
        this.kind = kind;
        this.state = state;
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioPositionAdvancing(state, position);
                break;
            case 1:
                ((AnalyticsListener) obj).onSeekBackIncrementChanged(state, position);
                break;
            case 2:
                ((AnalyticsListener) obj).onSeekForwardIncrementChanged(state, position);
                break;
            default:
                ((AnalyticsListener) obj).onMaxSeekToPreviousPositionChanged(state, position);
                break;
        }
    }
}
