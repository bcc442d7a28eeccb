/*
 * Runnable holding a target, an argument and a long value, whose run() does one of five jobs:
 * failing a pending surface-list future after a timeout, calling into one of three handler types,
 * or updating the current LifecycleTracker session for an activity event. The session job reads
 * and writes the static LifecycleTracker.currentSession, so each run depends on the state left by
 * earlier ones.
 */
package app.render;

import android.content.Context;

import app.async.ConstraintListener;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.FutureAdapter;
import app.session.LifecycleTracker;
import app.session.SessionInfo;
import app.session.SessionLogger;

import com.yandex.mobile.ads.impl.fi1;

import java.util.concurrent.TimeoutException;

// The kind chosen by the constructor selects which task run() performs.
public final class TimedTask implements Runnable {
    /**
     * 0 is the timeout check, 2 the session update, and 1, 3 and 4 call a handler; 4 is reached
     * through the default branch.
     */
    public final int kind;
    public final Object argument;
    public final Object target;
    /**
     * For kind 0 this is the allowed delay and only appears in the timeout message; for kind 2 it
     * is the event time compared with the previous event.
     */
    public final long timestamp;

    public TimedTask(com.applovin.exoplayer2.m.n_2.a_2 handler, Object obj, long time) {
        this.kind = 1;
        this.target = handler;
        this.argument = obj;
        this.timestamp = time;
    }

    /**
     * Kind 0: target is the future being waited on and argument the completer to fail if it is
     * still pending.
     */
    public TimedTask(ConstraintListener constraintListener, FutureAdapter.Completer completer, long time) {
        this.kind = 0;
        this.target = constraintListener;
        this.argument = completer;
        this.timestamp = time;
    }

    public TimedTask(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher handler, Object obj, long time) {
        this.kind = 3;
        this.target = handler;
        this.argument = obj;
        this.timestamp = time;
    }

    public TimedTask(fi1.a_2 handler, Object obj, long time) {
        this.kind = 4;
        this.target = handler;
        this.argument = obj;
        this.timestamp = time;
    }

    /**
     * Parameter order differs from the other constructors: the time comes first, the activity name
     * goes into target and the Context into argument.
     */
    public TimedTask(long time, String str, Context context) {
        this.kind = 2;
        this.timestamp = time;
        this.target = str;
        this.argument = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConstraintListener constraintListener = (ConstraintListener) this.target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) this.argument;
                long limit = this.timestamp;
                // Does nothing if the future already finished; otherwise the completer is failed
                // first and the future then cancelled, e.g. limit 5000 yields "Cannot complete
                // surfaceList within 5000".
                if (!constraintListener.isDone()) {
                    completer.setException(new TimeoutException("Cannot complete surfaceList within " + limit));
                    constraintListener.cancel(true);
                    return;
                }
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.target, this.argument, this.timestamp);
                return;
            case 2:
                long now = this.timestamp;
                LifecycleTracker tracker = LifecycleTracker.INSTANCE;
                Intrinsics.checkNotNullParameter((String) this.target, "$activityName");
                SessionInfo session = LifecycleTracker.currentSession;
                // Reads the last event time from the session as it stood before any branch below
                // replaces it.
                Long l = session == null ? null : session.lastEventTime;
                // No session yet: one is started at now and an activation is logged; the timeout
                // and interruption checks are skipped.
                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = new SessionInfo(now, null, null, 4);
                    SessionLogger logger = SessionLogger.INSTANCE;
                    String str = LifecycleTracker.appId;
                    Context context = (Context) this.argument;
                    Intrinsics.checkNotNullExpressionValue(context, "appContext");
                    SessionLogger.logActivation((String) this.target, null, str, context);
                } else {
                    // A session with no recorded last event skips both gap checks and only gets
                    // the timestamp update below.
                    if (l != null) {
                        long elapsed = now - l;
                        // The timeout is scaled by 1000 before comparing with the gap, e.g.
                        // timeout 60 and a gap of 61000 end the old session: its deactivation is
                        // logged before currentSession is replaced by a new one.
                        if (elapsed > tracker.getSessionTimeout() * 1000) {
                            SessionLogger logger = SessionLogger.INSTANCE;
                            SessionLogger.logDeactivation((String) this.target, LifecycleTracker.currentSession, LifecycleTracker.appId);
                            String str2 = LifecycleTracker.appId;
                            Context context2 = (Context) this.argument;
                            Intrinsics.checkNotNullExpressionValue(context2, "appContext");
                            SessionLogger.logActivation((String) this.target, null, str2, context2);
                            LifecycleTracker.currentSession = new SessionInfo(now, null, null, 4);
                        } else if (elapsed > 1000) {
                            SessionInfo current = LifecycleTracker.currentSession;
                            if (current != null) {
                                current.interruptionCount++;
                            }
                        }
                    }
                }
                // Whichever session is current now, the old one or a new one, gets now as its last
                // event time and is then saved.
                SessionInfo latest = LifecycleTracker.currentSession;
                if (latest != null) {
                    latest.lastEventTime = now;
                }
                SessionInfo saved = LifecycleTracker.currentSession;
                if (saved != null) {
                    saved.save();
                    return;
                }
                return;
            case 3:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher handler = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                Object obj = this.argument;
                long time = this.timestamp;
                com.google.android.exoplayer2.video.VideoRendererEventListener receiver = handler.b;
                int ensureLoaded = com.google.android.exoplayer2.util.Util.SDK_INT;
                receiver.r(obj, time);
                return;
            default:
                fi1.a_2.g((fi1.a_2) this.target, this.argument, this.timestamp);
                return;
        }
    }
}
