package ad.bridge;

public final class PlayPauseCommand extends u30.l_2 implements t30.a_2 {
    public final com.chartboost.sdk.impl.t0_2 owner;

    public PlayPauseCommand(com.chartboost.sdk.impl.t0_2 nativebridgecontext) {
        super(0);
        this.owner = nativebridgecontext;
    }

    @Override
    public final Object invoke() {
        com.chartboost.sdk.impl.t0_2 nativebridgecontext = this.owner;
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).e(com.chartboost.sdk.impl.d1_2.PAUSED);
        ((com.chartboost.sdk.impl.m3_2) nativebridgecontext.b).g(com.chartboost.sdk.impl.c3_2.PAUSE);
        return i30.s_2.a;
    }
}
