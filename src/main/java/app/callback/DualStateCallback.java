/*
 * Keeps an event handle, a Target and a kind, so an enable or disable notice can be replayed on an
 * EventTarget when the CallbackQueue delivers it. Each call sends two notices in a fixed order:
 * the video or audio callback first, then the generic decoder callback with a type number, 2
 * beside video and 1 beside audio.
 */
package app.callback;

import media.Target;

import events.CallbackQueue;

public final class DualStateCallback implements CallbackQueue.EventInvoker {
    public final EventTarget.EventHandle state;
    public final Target target;
    public final int kind;

    public DualStateCallback(EventTarget.EventHandle state, Target target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 are enables and kind 2 is a disable. The default branch is the video
        // disable, so any unexpected kind reports video as disabled.
        switch (kind) {
            case 0:
                EventTarget eventTarget = (EventTarget) obj;
                eventTarget.onVideoEnabled(state, target);
                eventTarget.onDecoderEnabled(state, 2, target);
                break;
            case 1:
                EventTarget eventTarget1 = (EventTarget) obj;
                eventTarget1.onAudioEnabled(state, target);
                eventTarget1.onDecoderEnabled(state, 1, target);
                break;
            case 2:
                EventTarget eventTarget2 = (EventTarget) obj;
                eventTarget2.onAudioDisabled(state, target);
                eventTarget2.onDecoderDisabled(state, 1, target);
                break;
            default:
                EventTarget eventTarget3 = (EventTarget) obj;
                eventTarget3.onVideoDisabled(state, target);
                eventTarget3.onDecoderDisabled(state, 2, target);
                break;
        }
    }
}
