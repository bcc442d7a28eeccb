/*
 * Defers one of two video statistics events, chosen by constructor parameter order rather than a
 * kind argument. (int, long) gives kind 0, dropped frames; (long, int) gives kind 1, processing
 * offset.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedStateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final int index;
    public final long position;
    public final int kind;

    /**
     * Two int arguments match both constructors equally, so such a call fails to compile as
     * ambiguous. The long must be explicit: (t, 3, 500L) builds kind 0.
     */
    public TimedStateCallback(AnalyticsListener.EventTime state, int index, long position) {
        this.kind = 0;
        this.state = state;
        this.index = index;
        this.position = position;
    }

    public TimedStateCallback(AnalyticsListener.EventTime state, long position, int index) {
        this.kind = 1;
        this.state = state;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onDroppedVideoFrames(state, index, position);
                break;
            default:
                ((AnalyticsListener) obj).onVideoFrameProcessingOffset(state, position, index);
                break;
        }
    }
}
