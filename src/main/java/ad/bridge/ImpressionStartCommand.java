/*
 * When invoked, calls a() on the i field of the m3_2 held in the bridge's b field, then returns
 * Unit. Unlike the buffer-end and completed commands, it catches no exceptions.
 */
package ad.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImpressionStartCommand extends Lambda implements Function0 {
    public final com.chartboost.sdk.impl.t0_2 nativeBridge;

    public ImpressionStartCommand(com.chartboost.sdk.impl.t0_2 nativeBridge) {
        super(0);
        this.nativeBridge = nativeBridge;
    }

    @Override
    public Object invoke() {
        ((com.chartboost.sdk.impl.m3_2) this.nativeBridge.b).i.a();
        return Unit.INSTANCE;
    }
}
