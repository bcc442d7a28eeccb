/*
 * When invoked, resumes by passing RESUME and then PLAYING to the owner's renderer, which must be
 * an m3_2 or the cast throws ClassCastException.
 */
package ad.bridge;

public final class PlayResumeCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 owner;

    public PlayResumeCommand(com.chartboost.sdk.impl.t0_2 nativebridgecontext) {
        super(0);
        this.owner = nativebridgecontext;
    }

    @Override
    public final Object invoke() {
        // The event goes first here, which is the reverse of the pause command's order.
        com.chartboost.sdk.impl.t0_2 nativebridgecontext = this.owner;
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).g(com.chartboost.sdk.impl.c3_2.RESUME);
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).e(com.chartboost.sdk.impl.d1_2.PLAYING);
        return kotlin.Unit.INSTANCE;
    }
}
