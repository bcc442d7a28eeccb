/*
 * When invoked, sends BUFFER_END to g on the m3_2 held in the bridge's b field and returns Unit.
 * If that call throws, the exception is logged under the NativeBridgeCommand tag instead.
 */
package ad.bridge;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import logging.ErrorLog;

public final class BufferEndCommand extends Lambda implements Function0 {
    public final com.chartboost.sdk.impl.t0_2 nativeBridge;

    public BufferEndCommand(com.chartboost.sdk.impl.t0_2 nativeBridge) {
        super(0);
        this.nativeBridge = nativeBridge;
    }

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.t0_2 nativeBridge = this.nativeBridge;
        // A null bridge throws here, outside the try, so that failure propagates and is not
        // logged.
        Objects.requireNonNull(nativeBridge);
        try {
            ((com.chartboost.sdk.impl.m3_2) nativeBridge.b).g(com.chartboost.sdk.impl.c3_2.BUFFER_END);
        } catch (Exception e) {
            ErrorLog.log("Invalid buffer end command: ", e, "NativeBridgeCommand");
        }
        return Unit.INSTANCE;
    }
}
