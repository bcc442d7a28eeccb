/*
 * Replays a timed event for one instance on an EventTarget listener: the handle, instance id,
 * start and end times and kind are fixed at construction, and invoke issues three listener calls
 * in a fixed order.
 */
package app.callback;

import events.CallbackQueue;

public final class TimedEventCall implements CallbackQueue.EventInvoker {

    public final EventTarget.EventHandle target;
    public final String instanceId;
    public final long startTime;
    public final long endTime;
    public final int kind;

    public TimedEventCall(EventTarget.EventHandle target, String instanceId, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.instanceId = instanceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    @Override
    public final void invoke(Object receiver) {
        EventTarget listener;
        EventTarget.EventHandle target;
        switch (kind) {
            // Kind 0 calls onStartTimed, onEndTimed, then onPhase with phase 1; every other kind
            // runs the Alt start and end callbacks and then onPhase with phase 2.
            case 0:
                listener = (EventTarget) receiver;
                target = this.target;
                String id = instanceId;
                long start = startTime;
                long end = endTime;
                listener.onStartTimed(target, id, start);
                // The argument order here is end time before start time.
                listener.onEndTimed(target, id, end, start);
                listener.onPhase(target, 1, id, start);
                return;
            default:
                listener = (EventTarget) receiver;
                target = this.target;
                String id2 = instanceId;
                long start2 = startTime;
                long end2 = endTime;
                listener.onStartTimedAlt(target, id2, start2);
                listener.onEndTimedAlt(target, id2, end2, start2);
                listener.onPhase(target, 2, id2, start2);
                return;
        }
    }
}
