/*
 * When invoked, pauses by passing PAUSED and then PAUSE to the owner's renderer, which must be an
 * m3_2 or the cast throws ClassCastException.
 */
package ad.bridge;

public final class PlayPauseCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 owner;

    public PlayPauseCommand(com.chartboost.sdk.impl.t0_2 nativebridgecontext) {
        super(0);
        this.owner = nativebridgecontext;
    }

    @Override
    public final Object invoke() {
        // The state value goes first here, while the resume command sends its event before its
        // state.
        com.chartboost.sdk.impl.t0_2 nativebridgecontext = this.owner;
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).e(com.chartboost.sdk.impl.d1_2.PAUSED);
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).g(com.chartboost.sdk.impl.c3_2.PAUSE);
        return kotlin.Unit.INSTANCE;
    }
}
