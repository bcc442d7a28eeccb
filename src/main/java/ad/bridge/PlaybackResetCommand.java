/*
 * When invoked, hides any custom view, sets the renderer's state to IDLE and then, a limited
 * number of times, restarts the current session with o() followed by p().
 */
package ad.bridge;

public final class PlaybackResetCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 owner;

    public PlaybackResetCommand(com.chartboost.sdk.impl.t0_2 nativebridgecontext) {
        super(0);
        this.owner = nativebridgecontext;
    }

    @Override
    public final Object invoke() {
        com.chartboost.sdk.impl.t0_2 nativebridgecontext = this.owner;
        CustomView customView = nativebridgecontext.d;
        if (customView != null) {
            ((CustomViewHandler) customView).onHideCustomView();
        }
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).e(com.chartboost.sdk.impl.d1_2.IDLE);
        // The session is read after IDLE is set; if there is no session, nothing restarts and the
        // command just returns.
        com.chartboost.sdk.impl.b2_2 adPlaybackSession = ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).m;
        // Restarts playback as long as the replay counter is at most one
        if (adPlaybackSession != null && adPlaybackSession.a.h.J <= 1) {
            adPlaybackSession.o();
            adPlaybackSession.p();
            // The counter rises only after o() and p(). Starting from 0, J goes to 1 and then to
            // 2, so the first two resets restart playback and later ones do not.
            adPlaybackSession.a.h.J++;
        }
        return kotlin.Unit.INSTANCE;
    }
}
