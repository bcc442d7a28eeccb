/*
 * Holds only an event time and a kind, because these DRM notices carry no other payload. Kind 0
 * means loaded and 1 restored; any other value, including an unexpected one, reports removal.
 */
package app.callback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Dispatches one of three DRM key events to an AnalyticsListener, chosen by kind.
 */
public final class StateCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime state;
    public final int kind;

    public StateCallback(AnalyticsListener.EventTime state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onDrmKeysLoaded(state);
                break;
            case 1:
                ((AnalyticsListener) obj).onDrmKeysRestored(state);
                break;
            default:
                ((AnalyticsListener) obj).onDrmKeysRemoved(state);
                break;
        }
    }
}
