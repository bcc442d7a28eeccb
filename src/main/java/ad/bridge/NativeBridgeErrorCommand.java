/*
 * Deferred task run when script code reports an error. It logs the event and may call o() on the
 * impression held in command.b's m field. It then passes a message built from params to that
 * listener's l method. If any step fails, it logs an error and calls l with an empty string
 * instead.
 */
package ad.bridge;

import android.util.Log;
import java.util.Objects;
import logging.Logger;
import org.json.JSONObject;

public final class NativeBridgeErrorCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public NativeBridgeErrorCommand(com.chartboost.sdk.impl.t0_2 command, JSONObject params) {
        super(0);
        this.command = command;
        this.params = params;
    }

    public final com.chartboost.sdk.impl.t0_2 command;

    public final JSONObject params;

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.t0_2 command = this.command;
        JSONObject params = this.params;
        Objects.requireNonNull(command);
        Log.d("NativeBridgeCommand", "Javascript Error occured");
        try {
            com.chartboost.sdk.impl.b2_2 impression = ((com.chartboost.sdk.impl.m3_2) command.b).m;
            // o() runs only when an impression exists, its l() returns true, and its a.j equals
            // a2_2.c_2.g.
            if (impression != null && impression.l() && kotlin.jvm.internal.Intrinsics.areEqual(impression.a.j, com.chartboost.sdk.impl.a2_2.c_2.g)) {
                impression.o();
            }
            BridgeListener listener = command.b;
            // The text comes from command.b with this prefix; if this step or any step above
            // throws, the catch below sends an empty string instead.
            String message = command.b(params, "JS->Native Error message: ");
            ((com.chartboost.sdk.impl.m3_2) listener).l(message);
        } catch (Exception e) {
            Logger.error("NativeBridgeCommand", "Error message is empty");
            ((com.chartboost.sdk.impl.m3_2) command.b).l("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
