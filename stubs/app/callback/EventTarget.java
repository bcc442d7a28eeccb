// Stand-in for the analytics listener of the player bundled in Yandex Mobile Ads (not served here;
// the app names it EventTarget). The app's deferred event calls invoke these callbacks on it; like
// the player's listener, each callback does nothing unless an implementation overrides it.
package app.callback;

import app.cctv.callbacks.ConnectionInfo;
import app.cctv.callbacks.ConnectionState;
import media.Target;

public interface EventTarget {

    // The player's event time that every callback gets first; callers only pass it on.
    final class EventHandle {
    }

    default void onVideoEnabled(EventHandle handle, Target target) {}
    default void onVideoDisabled(EventHandle handle, Target target) {}
    default void onAudioEnabled(EventHandle handle, Target target) {}
    default void onAudioDisabled(EventHandle handle, Target target) {}
    default void onDecoderEnabled(EventHandle handle, int trackType, Target target) {}
    default void onDecoderDisabled(EventHandle handle, int trackType, Target target) {}

    default void onFinishSuccess(EventHandle handle) {}
    default void onFinishFailed(EventHandle handle) {}
    default void onFinishCanceled(EventHandle handle) {}
    default void onFinishSkipped(EventHandle handle) {}

    default void onFlagNotified(EventHandle handle, boolean flag) {}
    default void onFlagChanged(EventHandle handle, boolean flag) {}
    default void onFlagUpdated(EventHandle handle, boolean flag) {}
    default void onFlagToggled(EventHandle handle, boolean flag) {}
    default void onFlagReset(EventHandle handle, boolean flag) {}
    default void onFlagWithCount(EventHandle handle, boolean flag, int count) {}
    default void onFlagWithCountAlt(EventHandle handle, boolean flag, int count) {}

    default void onPlaybackStateChanged(EventHandle handle, int state) {}
    default void onRepeatModeChanged(EventHandle handle, int mode) {}
    default void onAudioSessionIdChanged(EventHandle handle, int id) {}
    default void onPlaybackSuppressionReasonChanged(EventHandle handle, int reason) {}
    default void onTimelineChanged(EventHandle handle, int reason) {}
    default void onDrmSessionAcquired(EventHandle handle) {}
    default void onDrmSessionAcquiredWithState(EventHandle handle, int state) {}

    default void onResultSuccess(EventHandle handle, ConnectionState state) {}
    default void onResultFailure(EventHandle handle, ConnectionState state) {}
    default void onConnectionEstablished(EventHandle handle, ConnectionInfo info, ConnectionState state) {}
    default void onConnectionUpdated(EventHandle handle, ConnectionInfo info, ConnectionState state) {}

    default void onStartTimed(EventHandle handle, String id, long time) {}
    default void onStartTimedAlt(EventHandle handle, String id, long time) {}
    default void onEndTimed(EventHandle handle, String id, long end, long start) {}
    default void onEndTimedAlt(EventHandle handle, String id, long end, long start) {}
    default void onPhase(EventHandle handle, int phase, String id, long time) {}
}
