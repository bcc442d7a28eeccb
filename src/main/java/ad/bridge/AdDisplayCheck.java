/*
 * When invoked, acts on the owner's current playback session only if one exists, its state is
 * DISPLAYED and its l() check returns false. In that case it calls n() and then d(true) on the
 * session's e member, in that order.
 */
package ad.bridge;

public final class AdDisplayCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 owner;

    public AdDisplayCheck(com.chartboost.sdk.impl.t0_2 nativebridgecontext) {
        super(0);
        this.owner = nativebridgecontext;
    }

    @Override
    public final Object invoke() {
        com.chartboost.sdk.impl.b2_2 adPlaybackSession = ((com.chartboost.sdk.impl.m3_2) this.owner.b).m;
        if (adPlaybackSession != null && adPlaybackSession.f == com.chartboost.sdk.impl.g2_2.DISPLAYED && !adPlaybackSession.l()) {
            adPlaybackSession.e.n();
            adPlaybackSession.e.d(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
